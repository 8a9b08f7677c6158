// Stand-in of Minecraft's item stack: its item, the material key of its armor trim, and the curse of vanishing.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(), null);
    public final Item item;
    public final ResourceKey trim;
    public boolean vanishingCurse;

    public ItemStack(Item item, ResourceKey trim) { this.item = item; this.trim = trim; }

    public Item m_41720_() { return item; }
}
