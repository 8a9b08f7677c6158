// Stand-in of Minecraft's damage type tags.
package net.minecraft.tags;

public class DamageTypeTags {
    public static final TagKey f_268745_ = new TagKey("minecraft:is_fire");
}
