// Stand-in of Minecraft's fluid tags.
package net.minecraft.tags;

public class FluidTags {
    public static final TagKey f_13131_ = new TagKey("minecraft:water");
    public static final TagKey f_13132_ = new TagKey("minecraft:lava");
}
