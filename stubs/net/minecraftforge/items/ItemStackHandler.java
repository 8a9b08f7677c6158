// Stand-in of Forge's list-backed item handler.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    private final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new NonNullList<>(size, ItemStack.EMPTY); }

    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    /**
     * Forge's version also checks the slot index and calls onContentsChanged after setting the
     * stack; this stub does neither.
     */
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
