// Stand-in of Forge's modifiable item handler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge, extends no IItemHandler.
 */
public interface IItemHandlerModifiable {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
}
