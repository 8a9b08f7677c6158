// Stand-in of Minecraft's player inventory: items, armor (feet 0 to head 3) and offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = new NonNullList<>(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35975_ = new NonNullList<>(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> f_35976_ = new NonNullList<>(1, ItemStack.EMPTY);
}
