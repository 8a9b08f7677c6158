/*
 * Keeps per-entity ability state in the entity's Forge persistent data under two fixed keys:
 * "upgraded_trims_climbstick" for the climb flag and "upgraded_trims_multi_jump" for a jump
 * counter. canMultiJump compares that counter with the Feather trim count from
 * AdditionalTrimsUtil.
 */
package com.talledor.upgradedadditionaltrims.utils;

import net.minecraft.world.entity.LivingEntity;

public class EntityDataUtil {
    
    // climbwall
    public static void setAbilityClimbwall(LivingEntity livingEntity, Boolean state) {
        livingEntity.getPersistentData().m_128379_("upgraded_trims_climbstick", state);
    }

    public static boolean getAbilityClimbwall(LivingEntity livingEntity) {
        // Returns true only when m_128441_ and m_128471_ both hold for the same key. The first
        // call short-circuits the second.
        return livingEntity.getPersistentData().m_128441_("upgraded_trims_climbstick") && livingEntity.getPersistentData().m_128471_("upgraded_trims_climbstick");
    }
    // multi-jump
    public static void increaseAbilityMultiJump(LivingEntity livingEntity) {
        // Passes the value that m_128451_ gives for the key, plus one, to m_128405_ under the same
        // key. The decrease below does the same with minus one.
        livingEntity.getPersistentData().m_128405_("upgraded_trims_multi_jump", livingEntity.getPersistentData().m_128451_("upgraded_trims_multi_jump") + 1);
    }

    public static void decreaseAbilityMultiJump(LivingEntity livingEntity) {
        livingEntity.getPersistentData().m_128405_("upgraded_trims_multi_jump", livingEntity.getPersistentData().m_128451_("upgraded_trims_multi_jump") - 1);
    }

    public static void removeAbilityMultiJump(LivingEntity livingEntity) {
        livingEntity.getPersistentData().m_128473_("upgraded_trims_multi_jump");
    }
    // Can MultiJump
    public static boolean canMultiJump(LivingEntity livingEntity) {
        // Needs at least one Feather-trimmed piece. A jump is then allowed when m_128441_ fails
        // for the key or the stored value is below the Feather count: with a count of 2 and a
        // stored value of 1, 1 < 2 holds, but at a stored value of 2 it does not.
        return AdditionalTrimsUtil.countFeatherTrim(livingEntity) > 0 && (!livingEntity.getPersistentData().m_128441_("upgraded_trims_multi_jump") || livingEntity.getPersistentData().m_128451_("upgraded_trims_multi_jump") < AdditionalTrimsUtil.countFeatherTrim(livingEntity));
    }
}
