// Replacement of the maker's trim checks: the trim a stack carries, and how many worn armor pieces carry it.
package com.talledor.upgradedcore.utils;

import java.util.Arrays;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class TrimUtil {
    public static boolean getTrim(ItemStack stack, ResourceKey material, boolean flag) { return material.equals(stack.trim); }

    public static int countTrim(LivingEntity entity, ResourceKey material) {
        return (int) Arrays.stream(EquipmentSlot.values()).filter(slot -> getTrim(entity.m_6844_(slot), material, true)).count();
    }
}
