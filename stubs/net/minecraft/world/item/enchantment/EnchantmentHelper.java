// Stand-in of Minecraft's enchantment helper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean m_44924_(ItemStack stack) { return stack.vanishingCurse; }
}
