// Replacement of the maker's cooldowns: named tick counts in the entity's persistent data.
package com.talledor.upgradedcore.helpers;

import net.minecraft.world.entity.LivingEntity;

public class CooldownHelper {
    public static void cooldownSetSec(LivingEntity entity, String name, int seconds) { entity.getPersistentData().m_128405_(name, seconds * 20); }
    public static void cooldownSetMin(LivingEntity entity, String name, int minutes) { cooldownSetSec(entity, name, minutes * 60); }
    public static boolean hasCooldown(LivingEntity entity, String name) { return entity.getPersistentData().m_128451_(name) > 0; }
    public static void removeCooldown(LivingEntity entity, String name) { entity.getPersistentData().m_128473_(name); }

    public static void cooldownTick(LivingEntity entity, String name) {
        int left = entity.getPersistentData().m_128451_(name) - 1;
        if (left > 0) entity.getPersistentData().m_128405_(name, left);
        else removeCooldown(entity, name);
    }
}
