// Stand-in of Minecraft's player: its abilities and inventory, whose armor list is the player's armor.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level, int id) { super(level, id); armor = inventory.f_35975_; }

    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
}
