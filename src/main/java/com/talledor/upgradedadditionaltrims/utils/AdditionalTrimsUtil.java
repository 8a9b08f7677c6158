/*
 * Answers trim questions for the Blaze, Echo, Ender, Feather, Prismarine, Spider and Wither
 * materials by delegating to TrimUtil. Each material has up to four kinds of check: a single stack
 * through getTrim, one equipment slot of an entity, a count over the entity through countTrim, and
 * a "full" test built on that count. The class holds no state, so its calls can come in any order.
 */
package com.talledor.upgradedadditionaltrims.utils;

import com.talledor.additionaltrims.resources.registries.ATMaterials;
import com.talledor.upgradedcore.utils.TrimUtil;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AdditionalTrimsUtil {

    /**
     * Every getTrim call in this class passes true as the third argument, so the stack checks and
     * the slot checks share whatever behaviour that flag selects in TrimUtil.
     */
    public static boolean hasBlazeTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.BLAZE, true);
    }

    public static boolean wearBlazeTrimHelmet(LivingEntity livingEntity) {
        // Only the HEAD slot is passed to m_6844_, so Blaze trim on other pieces does not affect
        // this result.
        return TrimUtil.getTrim(livingEntity.m_6844_(EquipmentSlot.HEAD), ATMaterials.BLAZE, true);
    }

    public static int countBlazeTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, ATMaterials.BLAZE);
    }

    public static boolean fullBlazeTrim(LivingEntity livingEntity) {
        // Full means countBlazeTrim returns 4 or more: with three trimmed pieces the count is 3
        // and this is false, and a fourth makes it true. Every full check below uses the same
        // threshold of 4.
        return countBlazeTrim(livingEntity) >= 4;
    }

    public static boolean hasEchoTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.ECHO, true);
    }

    public static int countEchoTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, ATMaterials.ECHO);
    }

    public static boolean fullEchoTrim(LivingEntity livingEntity) {
        return countEchoTrim(livingEntity) >= 4;
    }

    public static boolean hasEnderTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.ENDER, true);
    }

    public static boolean wearEchoTrimESlot(LivingEntity livingEntity, EquipmentSlot equipmentSlot) {
        // A null slot returns false through the short-circuit before m_6844_ is reached. Otherwise
        // the caller's chosen slot is tested for Echo trim, unlike the fixed-slot checks of the
        // other materials.
        return equipmentSlot != null && TrimUtil.getTrim(livingEntity.m_6844_(equipmentSlot), ATMaterials.ECHO, true);
    }

    public static boolean wearEnderTrimHelmet(LivingEntity livingEntity) {
        return TrimUtil.getTrim(livingEntity.m_6844_(EquipmentSlot.HEAD), ATMaterials.ENDER, true);
    }

    public static int countEnderTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, ATMaterials.ENDER);
    }

    public static boolean fullEnderTrim(LivingEntity livingEntity) {
        return countEnderTrim(livingEntity) >= 4;
    }

    public static boolean hasFeatherTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.FEATHER, true);
    }

    public static boolean wearFeatherTrimFeet(LivingEntity livingEntity) {
        // Unlike the other slot checks in this class, which pass HEAD, this one passes FEET.
        return TrimUtil.getTrim(livingEntity.m_6844_(EquipmentSlot.FEET), ATMaterials.FEATHER, true);
    }

    public static int countFeatherTrim(LivingEntity livingEntity) {
        // EntityDataUtil.canMultiJump uses this count as the upper bound for the stored multi-jump
        // value.
        return TrimUtil.countTrim(livingEntity, ATMaterials.FEATHER);
    }

    public static boolean fullFeatherTrim(LivingEntity livingEntity) {
        return countFeatherTrim(livingEntity) >= 4;
    }

    public static boolean hasPrismarineTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.PRISMARINE, true);
    }

    public static boolean wearPrismarineTrimHelmet(LivingEntity livingEntity) {
        return TrimUtil.getTrim(livingEntity.m_6844_(EquipmentSlot.HEAD), ATMaterials.PRISMARINE, true);
    }

    public static int countPrismarineTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, ATMaterials.PRISMARINE);
    }

    public static boolean fullPrismarineTrim(LivingEntity livingEntity) {
        return countPrismarineTrim(livingEntity) >= 4;
    }

    public static boolean hasSpiderTrim(ItemStack itemStack) {
        // Spider has no slot check, only stack, count and full tests. Wither below has the same
        // three.
        return TrimUtil.getTrim(itemStack, ATMaterials.SPIDER, true);
    }

    public static int countSpiderTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, ATMaterials.SPIDER);
    }

    public static boolean fullSpiderTrim(LivingEntity livingEntity) {
        return countSpiderTrim(livingEntity) >= 4;
    }

    public static boolean hasWitherTrim(ItemStack itemStack) {
        return TrimUtil.getTrim(itemStack, ATMaterials.WITHER, true);
    }

    public static int countWitherTrim(LivingEntity livingEntity) {
        return TrimUtil.countTrim(livingEntity, ATMaterials.WITHER);
    }

    public static boolean fullWitherTrim(LivingEntity livingEntity) {
        return countWitherTrim(livingEntity) >= 4;
    }
}
