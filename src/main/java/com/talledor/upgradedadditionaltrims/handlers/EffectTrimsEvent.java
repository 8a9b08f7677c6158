/*
 * Reacts to armor trims on living entities by counting or checking full sets through
 * AdditionalTrimsUtil and then adjusting damage, effects, movement, air, fog and death drops. Most
 * abilities run in onLivingUpdate every tick. Per-entity flags in EntityDataUtil link the
 * handlers: the climb-wall flag is set and cleared by the wall-climb code and by onJump, and it
 * also resets the multi-jump counter. Named cooldowns from CooldownHelper are set in
 * onLivingUpdate and onLivingAttackEvent and counted down in onLivingUpdate. The overlay and fog
 * handlers exist only on the client.
 */
package com.talledor.upgradedadditionaltrims.handlers;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.talledor.additionaltrims.resources.registries.ATMaterials;
import com.talledor.upgradedadditionaltrims.utils.AdditionalTrimsUtil;
import com.talledor.upgradedadditionaltrims.utils.EntityDataUtil;
import com.talledor.upgradedcore.compat.ExternalMods;
import com.talledor.upgradedcore.handlers.EntityFallDistanceUpdateHandler;
import com.talledor.upgradedcore.handlers.SoulboundHandler;
import com.talledor.upgradedcore.helpers.CooldownHelper;
import com.talledor.upgradedcore.helpers.RandHelper;
import com.talledor.upgradedcore.utils.SaveTP;
import com.talledor.upgradedcore.utils.TrimUtil;
import com.talledor.upgradedtrims.utils.check.TrimsUtil;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.EnderManAngerEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosApi;

public class EffectTrimsEvent {
    /**
     * Builds a one-entry map that adds 0.4 to step height under a fixed UUID and name.
     */
    private Multimap<Attribute, AttributeModifier> StepHeightAttributeMap() {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        attributesDefault.put(ForgeMod.STEP_HEIGHT_ADDITION.get(), new AttributeModifier(UUID.fromString("a399dd52-dd17-422f-b0c8-05350e9bfa2e"), "upgradedadditionaltrims:step_height_bonus", 0.4F, AttributeModifier.Operation.ADDITION));
        return attributesDefault;
    }

    /**
     * The bonus is 0.25 per trim as MULTIPLY_BASE, so 3 trims give 0.75, which raises base swim
     * speed by 75%. A fixed UUID lets the maps built on each tick refer to the same modifier.
     */
    private Multimap<Attribute, AttributeModifier> SwimAttributeMap(Integer mult) {
        Multimap<Attribute, AttributeModifier> attributesDefault = HashMultimap.create();
        attributesDefault.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("fbfd69fe-3369-11eb-adc1-0242ac120002"), "upgradedadditionaltrims:swim_bonus", 0.25D * mult, AttributeModifier.Operation.MULTIPLY_BASE));
        return attributesDefault;
    }

    /**
     * HIGH priority with receiveCanceled, so it runs ahead of normal listeners and even after an
     * earlier cancel.
     */
    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGH)
    public void onLivingDamage(LivingDamageEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Reduce fire damage when wearing blaze trims without the full set
        if (event.getSource().m_269533_(DamageTypeTags.f_268745_) && AdditionalTrimsUtil.countBlazeTrim(livingEntity) > 0 && !AdditionalTrimsUtil.fullBlazeTrim(livingEntity)) {
            // Applies only when fire-tagged damage hits an entity with some blaze trims but not
            // the full set. The reduction is amount × 0.25 × countNetheriteTrim, floored to two
            // decimals. For example, 10 damage with 2 counted gives 10 − 5 = 5, and 3.7 with 1
            // counted gives 3.7 − 0.92 = 2.78.
            event.setAmount((float) (event.getAmount() - (Math.floor(event.getAmount() * 0.25D * (TrimsUtil.countNetheriteTrim(livingEntity)) * 100D) / 100D)));
        }
    }

    /**
     * LOWEST priority, so this runs after other equipment listeners. Once a feather, spider or
     * wither set is complete, the effect paired with it is removed, because onApplyEffect only
     * screens effects applied later.
     */
    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.LOWEST)
    public void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Update Potion Effect
        if (AdditionalTrimsUtil.fullFeatherTrim(livingEntity) && livingEntity.m_21023_(MobEffects.f_19620_)) {
            livingEntity.m_21195_(MobEffects.f_19620_);
        }

        if (AdditionalTrimsUtil.fullSpiderTrim(livingEntity) && livingEntity.m_21023_(MobEffects.f_19614_)) {
            livingEntity.m_21195_(MobEffects.f_19614_);
        }

        if (AdditionalTrimsUtil.fullWitherTrim(livingEntity) && livingEntity.m_21023_(MobEffects.f_19615_)) {
            livingEntity.m_21195_(MobEffects.f_19615_);
        }
    }

    /**
     * Fires every tick for every living entity, on both client and server, and its sections run
     * one after another without returning early.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Responsive Water Movement
        if (AdditionalTrimsUtil.fullFeatherTrim(livingEntity) && (livingEntity.m_9236_().m_6425_(livingEntity.m_20183_()).m_205070_(FluidTags.f_13131_) || livingEntity.m_9236_().m_6425_(livingEntity.m_20183_()).m_205070_(FluidTags.f_13132_)) && !livingEntity.m_6047_() && !livingEntity.m_6069_() && !livingEntity.m_21255_() && !(livingEntity instanceof Player pl && pl.m_150110_().f_35935_)) {
            // Reached with a full feather set while the block position holds water- or lava-tagged
            // fluid and none of the excluding states hold. The first two branches handle being in
            // the fluid, and the else branch handles standing on top of it.
            if (livingEntity.m_20069_() || livingEntity.m_20077_()) {
                if (!AdditionalTrimsUtil.fullPrismarineTrim(livingEntity) && livingEntity.m_20184_().f_82480_ < 0.226 && livingEntity.m_20184_().f_82480_ > 0.11 && (livingEntity.m_204029_(FluidTags.f_13131_) || livingEntity.m_204029_(FluidTags.f_13132_)) && livingEntity.m_9236_().f_46443_ && livingEntity instanceof LocalPlayer localPlayer && localPlayer.f_108618_.f_108572_) {
                    // Applies only on the client to a local player whose input flag f_108572_ is
                    // set, with Y speed between 0.11 and 0.226. It adds (vy + 1) × 0.015; for
                    // example, vy = 0.2 gains 0.018.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0D, (livingEntity.m_20184_().f_82480_ + 1.0D) * 0.015D, 0D));
                } else if (livingEntity.m_20184_().f_82480_ < 0.15 && !livingEntity.m_204029_(FluidTags.f_13131_) && !livingEntity.m_204029_(FluidTags.f_13132_)) {
                    // Tops Y speed up to exactly 0.15 by adding the difference, so vy = 0.05 gains
                    // 0.10.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0D, (0.15D - livingEntity.m_20184_().f_82480_), 0D));
                }
            } else {
                // Clearing fall distance and flagging ground contact every tick while on the
                // surface lets the entity walk on the fluid without fall damage building up.
                livingEntity.f_19789_ = 0F;
                livingEntity.m_6853_(true);
                livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0D, -livingEntity.m_20184_().m_7098_(), 0D)); // On water top layer add 0 Y movement
            }
        }

        // Reset feather multi jumps when grounded or climbing a wall
        if (livingEntity.m_9236_().f_46443_ && AdditionalTrimsUtil.countFeatherTrim(livingEntity) > 0 && (livingEntity.m_20096_() || EntityDataUtil.getAbilityClimbwall(livingEntity))) {
            // Client side only. Landing or clinging to a wall resets the jump counter; because
            // this branch is checked first, no extra jump can fire on a grounded tick.
            EntityDataUtil.removeAbilityMultiJump(livingEntity);
        } else if (livingEntity.m_9236_().f_46443_ && livingEntity instanceof LocalPlayer localPlayer && localPlayer.f_108618_.f_108572_ && EntityDataUtil.canMultiJump(livingEntity) && !(livingEntity instanceof Player pl && pl.m_150110_().f_35936_)) { // Feather Multi jump
            if ((!livingEntity.m_20069_() && !livingEntity.m_20077_() && !livingEntity.m_6147_()) && livingEntity.m_20184_().f_82480_ < 0) {
                livingEntity.f_19789_ = 0f;
                // Fall distance is cleared and then sent, so the server does not apply the fall
                // that was built up before the mid-air jump.
                EntityFallDistanceUpdateHandler.EntityFallDistanceUpdate(livingEntity.m_19879_(), livingEntity.f_19789_); // Implement Client & Server
                localPlayer.m_6135_();
                // Raises the counter that canMultiJump consults, which limits how many jumps
                // happen before the next reset.
                EntityDataUtil.increaseAbilityMultiJump(livingEntity);
            }
        }

        // Prismarine helmet refills air supply
        if (AdditionalTrimsUtil.wearPrismarineTrimHelmet(livingEntity) && livingEntity.m_20146_() < livingEntity.m_6062_()) {
            // Adds 4 air per tick until the current value reaches the cap from m_6062_.
            livingEntity.m_20301_(livingEntity.m_20146_() + 4);
        }

        // Lava swimming boost for full blaze trim
        if (AdditionalTrimsUtil.fullBlazeTrim(livingEntity)) {
            if (livingEntity.m_20077_() && livingEntity.m_6069_()) {
                if ((!(livingEntity instanceof Player pl) || !pl.m_150110_().f_35935_)) {
                    // Adds 0.02 to Y, and then the next line scales X and Z by 1.6 and Y by 0.2.
                    // For example, (0.1, 0.05, 0) becomes (0.1, 0.07, 0) and then (0.16, 0.014,
                    // 0).
                    livingEntity.m_20334_(livingEntity.m_20184_().f_82479_, livingEntity.m_20184_().f_82480_ + 0.02D, livingEntity.m_20184_().f_82481_);
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82542_(1.6D, 0.2F, 1.6D));
                }
            }
        }

        // Responsive Swim Movement
        if (AdditionalTrimsUtil.countPrismarineTrim(livingEntity) > 0) {
            // Re-applied every tick with the current count, so adding or removing a trimmed piece
            // changes the multiplier on the next tick.
            livingEntity.m_21204_().m_22178_(SwimAttributeMap(AdditionalTrimsUtil.countPrismarineTrim(livingEntity)));
        } else {
            // Passes 0 because this map only has to name the same fixed-UUID modifier so that it
            // can be taken off.
            livingEntity.m_21204_().m_22161_(SwimAttributeMap(0));
        }

        // Spider Wall Climb
        if (AdditionalTrimsUtil.fullSpiderTrim(livingEntity)) {
            if (!livingEntity.m_6047_() && (EntityDataUtil.getAbilityClimbwall(livingEntity))) {
                if (livingEntity.m_20184_().m_7098_() < 0) {
                    livingEntity.m_6853_(true);
                    // Clinging cancels downward Y and removes a fifth of X and Z, so (0.5, −0.2,
                    // 0) becomes (0.4, 0, 0). Fall distance is cleared as well.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-livingEntity.m_20184_().m_7096_() / 5, -livingEntity.m_20184_().m_7098_(), -livingEntity.m_20184_().m_7094_() / 5)); // On wall slow down fall
                    livingEntity.f_19789_ = 0F;
                }

                // The flag is dropped once both X and Z are nonzero, so sideways drift away from
                // the wall ends the cling.
                if (livingEntity.m_20184_().m_7096_() != 0 && livingEntity.m_20184_().m_7094_() != 0) {
                    EntityDataUtil.setAbilityClimbwall(livingEntity, false);
                }
            }

            // Either of these states also ends the climb, so the entity falls normally again.
            if ((livingEntity.m_6047_() || livingEntity.m_6147_()) && (EntityDataUtil.getAbilityClimbwall(livingEntity))) {
                EntityDataUtil.setAbilityClimbwall(livingEntity, false);
            }

            // Starting or continuing a climb requires wall contact and needs the entity outside
            // both fluids and not flagged f_35935_ (for players).
            if (!livingEntity.m_6047_() && livingEntity.f_19862_ && !livingEntity.m_20077_() && !livingEntity.m_20069_() && !(livingEntity instanceof Player pl && pl.m_150110_().f_35935_)) {
                if (!livingEntity.m_6147_() && livingEntity.m_20184_().m_7098_() < 0.10) {
                    // The look vector's Y is clamped to ±0.10 and becomes the climb speed. Looking
                    // steeply up at 0.5 therefore climbs at 0.10, and looking down at −0.3
                    // descends at −0.10.
                    Double LookAt = livingEntity.m_20154_().f_82480_;
                    if(LookAt > 0.10) LookAt = 0.10D;
                    else if(LookAt < -0.10) LookAt = -0.10D;

                    // Flip the climb direction on the client when the forward input is negative
                    if (livingEntity.m_9236_().f_46443_ && livingEntity instanceof LocalPlayer localPlayer && localPlayer.f_108618_.f_108567_ < 0) {
                        LookAt = LookAt * -1.0D;
                    }

                    // Adding LookAt − vy sets Y to exactly LookAt whatever the speed was before,
                    // while X and Z are cut by a fifth as in the cling branch.
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(-livingEntity.m_20184_().m_7096_() / 5, LookAt - livingEntity.m_20184_().f_82480_, -livingEntity.m_20184_().m_7094_() / 5)); // Negates Entity Upward Velocity & Insert Up Down Velocity
                    EntityDataUtil.setAbilityClimbwall(livingEntity, true);
                    livingEntity.f_19789_ = 0F;

                    if (livingEntity.m_9236_().f_46443_) {
                        // Only the client sends the reset, since on the server the fall distance
                        // is already the authoritative value.
                        EntityFallDistanceUpdateHandler.EntityFallDistanceUpdate(livingEntity.m_19879_(), livingEntity.f_19789_); // Implement Client & Server
                    }
                }
            }
        } else if (!AdditionalTrimsUtil.fullSpiderTrim(livingEntity) && EntityDataUtil.getAbilityClimbwall(livingEntity)) {
            // A climb flag left over from before the set was broken is cleared, so the cling logic
            // and the multi-jump reset stop using it.
            EntityDataUtil.setAbilityClimbwall(livingEntity, false);
        }

        // Heal with full echo trim while in the required biome
        if (AdditionalTrimsUtil.fullEchoTrim(livingEntity) && !CooldownHelper.hasCooldown(livingEntity, "upgraded_trims_echo_heal_cd") && livingEntity.m_9236_().m_204166_(livingEntity.m_20183_()).m_203565_(Biomes.f_220594_) && livingEntity.m_21223_() < livingEntity.m_21233_()) {
            // Healing needs a full echo set in the required biome with health below maximum. The
            // 10-second cooldown is set before healing 1.0, so healing happens at most once per
            // cooldown, and it is ticked down right after.
            CooldownHelper.cooldownSetSec(livingEntity, "upgraded_trims_echo_heal_cd", 10);
            livingEntity.m_5634_(1.0F);
        }

        // Tick Echo Heal Cooldown
        CooldownHelper.cooldownTick(livingEntity, "upgraded_trims_echo_heal_cd");

        // Check Save Fail Cooldown
        if (CooldownHelper.hasCooldown(livingEntity, "upgraded_trims_save_void_fail") && livingEntity.m_20186_() > livingEntity.m_9236_().m_141937_()) {
            // Once m_20186_ is back above the level's m_141937_ value, the failed-save cooldown is
            // cleared early so the next fall gets a fresh roll.
            CooldownHelper.removeCooldown(livingEntity, "upgraded_trims_save_void_fail");
        }
        CooldownHelper.cooldownTick(livingEntity, "upgraded_trims_save_void_fail");
    }

    /**
     * receiveCanceled lets blaze immunity apply even when an earlier listener has already
     * cancelled the attack.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void onLivingAttackEvent(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Negate any Fire Damage of Blaze Full Trim
        if (event.getSource().m_269533_(DamageTypeTags.f_268745_) && AdditionalTrimsUtil.fullBlazeTrim(livingEntity)) {
            if (event.isCancelable()) {
                event.setCanceled(true);
            }

            // Called whether or not the event could be cancelled.
            livingEntity.m_20095_();
        }

        // Void Damage Save
        if (event.getSource().m_276093_(DamageTypes.f_268724_) && !livingEntity.m_9236_().m_5776_() && !CooldownHelper.hasCooldown(livingEntity, "upgraded_trims_save_void_fail") && AdditionalTrimsUtil.countEnderTrim(livingEntity) > 0 && livingEntity.m_20186_() < livingEntity.m_9236_().m_141937_()) {
            // Runs only under the negated m_5776_ check, with no failed-save cooldown, some ender
            // trims, and the entity below m_141937_. The chance is 25 per trim out of 100, so 2
            // trims give 50% and 4 trims always succeed.
            if (RandHelper.rand(AdditionalTrimsUtil.countEnderTrim(livingEntity) * 25, 100)) {
                // The damage is cancelled only when saveTP reports success, so a failed teleport
                // still lets the damage through.
                if (SaveTP.saveTP(livingEntity, true)) {
                    if (event.isCancelable()) {
                        event.setCanceled(true);
                    }
                }
            } else {
                // A failed roll blocks further rolls for one minute, or until onLivingUpdate sees
                // the entity back above the minimum.
                CooldownHelper.cooldownSetMin(livingEntity, "upgraded_trims_save_void_fail", 1);
            }
        }
    }

    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGHEST)
    public void onLivingFallEvent(LivingFallEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Implement Feather Full Trim Feather Fall
        if (AdditionalTrimsUtil.fullFeatherTrim(livingEntity)) {
            // HIGHEST priority with both DENY and cancel, so the fall is dropped before
            // lower-priority listeners act on it.
            event.setResult(Event.Result.DENY);
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGHEST)
    public void onApplyEffect(MobEffectEvent.Applicable event) {
        LivingEntity livingEntity = event.getEntity();

        // Chance to prevent effects based on the matching trim count
        if (event.getEffectInstance().m_19544_() == MobEffects.f_19615_ && AdditionalTrimsUtil.countWitherTrim(livingEntity) > 0 && RandHelper.rand(25 * AdditionalTrimsUtil.countWitherTrim(livingEntity), 100)) {
            event.setResult(Event.Result.DENY);
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        } else if (event.getEffectInstance().m_19544_() == MobEffects.f_19614_ && AdditionalTrimsUtil.countSpiderTrim(livingEntity) > 0 && RandHelper.rand(25 * AdditionalTrimsUtil.countSpiderTrim(livingEntity), 100)) {
            event.setResult(Event.Result.DENY);
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        } else if (event.getEffectInstance().m_19544_() == MobEffects.f_19620_ && AdditionalTrimsUtil.countFeatherTrim(livingEntity) > 0 && RandHelper.rand(25 * AdditionalTrimsUtil.countFeatherTrim(livingEntity), 100)) {
            event.setResult(Event.Result.DENY);
            if (event.isCancelable()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity livingEntity = event.getEntity();

        // Negates Wall Climb Fall Slow
        EntityDataUtil.setAbilityClimbwall(livingEntity, false);
    }

    @SubscribeEvent(receiveCanceled = true)
    @OnlyIn(Dist.CLIENT)
    public void onOverlayRender(RenderGuiOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.m_91087_();

        // Hide the air bar while the prismarine helmet keeps air nearly full
        if (event.getOverlay() == VanillaGuiOverlay.AIR_LEVEL.type() && AdditionalTrimsUtil.wearPrismarineTrimHelmet(mc.f_91074_) && (mc.f_91074_.m_20146_() >= mc.f_91074_.m_6062_() * 0.966)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onRenderFog(ViewportEvent.RenderFog event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        // The local player is null before a world is joined, so fog changes are skipped until
        // then.
        if (player != null) {
            // Extend lava view distance for Blaze Trim Helmet
            if (AdditionalTrimsUtil.wearBlazeTrimHelmet(player) && event.getCamera().m_167685_() == FogType.LAVA) {
                // Each blaze trim pushes the far plane back by 0.33, so 4 trims add 1.32. Forge
                // applies a changed fog distance only when the event is cancelled, which is why
                // the next line cancels it.
                event.setFarPlaneDistance(event.getFarPlaneDistance() + 0.33F * AdditionalTrimsUtil.countBlazeTrim(player));

                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(receiveCanceled = true)
    public void onEnderManAnger(EnderManAngerEvent event) {
        // Cancel EnderMan Anger
        if (AdditionalTrimsUtil.wearEnderTrimHelmet(event.getPlayer())) {
            // A player wearing the ender trim helmet never provokes the anger, whatever triggered
            // it.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingDeathEvent(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Each echo trim gives 10 out of 100, so 4 trims keep 40% of items. Every slot is
            // rolled on its own, and echo-trimmed stacks are kept without a roll.
            int chance = AdditionalTrimsUtil.countEchoTrim(player) * 10;

            // Check armor inventory
            NonNullList<ItemStack> armorInventory = player.m_150109_().f_35975_;
            for (int i = 0; i < armorInventory.size(); i++) {
                ItemStack itemStack = armorInventory.get(i);

                if (isSoulboundItem(itemStack) || RandHelper.rand(chance, 100)) {
                    if (!EnchantmentHelper.m_44924_(itemStack)) {
                        // The stack is recorded with its armor slot index, skipped when the
                        // m_44924_ check on it is true.
                        SoulboundHandler.addSoulboundRespawnArmor(player, itemStack, i);
                    }
                }
            }

            // Check regular inventory
            NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
            for (int i = 0; i < inventory.size(); i++) {
                ItemStack itemStack = inventory.get(i);

                if (isSoulboundItem(itemStack) || RandHelper.rand(chance, 100)) {
                    if (!EnchantmentHelper.m_44924_(itemStack)) {
                        SoulboundHandler.addSoulboundRespawnInventory(player, itemStack, i);
                    }
                }
            }

            // Check offhand inventory
            NonNullList<ItemStack> offhandInventory = player.m_150109_().f_35976_;
            for (int i = 0; i < offhandInventory.size(); i++) {
                ItemStack itemStack = offhandInventory.get(i);

                if (isSoulboundItem(itemStack) || RandHelper.rand(chance, 100)) {
                    if (!EnchantmentHelper.m_44924_(itemStack)) {
                        SoulboundHandler.addSoulboundRespawnOffhand(player, itemStack, i);
                    }
                }
            }

            // Curios classes are touched only when that mod is loaded. Curio slots use only the
            // random roll and never the echo-trim check.
            if (ExternalMods.CURIOS.isLoaded()) {
                CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(curiosHandler -> {
                    for (int i = 0; i < curiosHandler.getSlots(); i++) {
                        ItemStack itemStack = curiosHandler.getStackInSlot(i);

                        if (RandHelper.rand(chance, 100)) {
                            if (!EnchantmentHelper.m_44924_(itemStack)) {
                                SoulboundHandler.addSoulboundRespawnCurios(player, itemStack, i);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * True when TrimUtil finds the echo trim material on the stack, with the extra flag passed as
     * true.
     */
    private boolean isSoulboundItem(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.ECHO, true);
    }
}
