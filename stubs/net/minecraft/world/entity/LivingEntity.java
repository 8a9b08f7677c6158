// Stand-in of Minecraft's living entity: the state its members read, in plain fields set by the host.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.extensions.IForgeLivingEntity;

public class LivingEntity implements IForgeLivingEntity {
    public final Level level;
    public final int id;
    public Vec3 position = new Vec3(0, 64, 0);
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public Vec3 lookAngle = new Vec3(0, 0, 1);
    public float f_19789_;
    public boolean f_19862_, onGround, crouching, swimming, fallFlying, onClimbable, inWater, inLava;
    public TagKey eyeInFluid;
    public int airSupply = 300, remainingFireTicks;
    public float health = 20, maxHealth = 20;
    public final Set<MobEffect> effects = new HashSet<>();
    public NonNullList<ItemStack> armor = new NonNullList<>(4, ItemStack.EMPTY);
    private final AttributeMap attributes = new AttributeMap();
    private final CompoundTag persistentData = new CompoundTag();

    /**
     * Joins the level as soon as it is built, where Minecraft adds an entity through a separate
     * call.
     */
    public LivingEntity(Level level, int id) { this.level = level; this.id = id; level.entities.put(id, this); }

    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_)); }
    public double m_20186_() { return position.f_82480_; }
    public int m_19879_() { return id; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean value) { onGround = value; }
    public boolean m_6047_() { return crouching; }
    public boolean m_6069_() { return swimming; }
    public boolean m_21255_() { return fallFlying; }
    public boolean m_6147_() { return onClimbable; }
    public boolean m_20069_() { return inWater; }
    public boolean m_20077_() { return inLava; }
    public boolean m_204029_(TagKey fluid) { return fluid.equals(eyeInFluid); }
    public Vec3 m_20154_() { return lookAngle; }
    public int m_20146_() { return airSupply; }
    public void m_20301_(int air) { airSupply = air; }
    public int m_6062_() { return 300; }
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    /**
     * Heals even at zero health and posts no heal event, unlike Minecraft.
     */
    public void m_5634_(float amount) { health = Math.min(health + amount, maxHealth); }
    public void m_20095_() { remainingFireTicks = 0; }
    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
    /**
     * Drops the effect without Forge's removal event.
     */
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect); }
    public AttributeMap m_21204_() { return attributes; }
    public ItemStack m_6844_(EquipmentSlot slot) { return armor.get(slot.ordinal()); }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Always true here; Minecraft says false for a spectator or freeze-immune armor.
     */
    public boolean canFreeze() { return true; }
}
