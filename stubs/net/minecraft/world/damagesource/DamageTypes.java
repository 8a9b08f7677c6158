// Stand-in of Minecraft's damage types.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public class DamageTypes {
    public static final ResourceKey f_268724_ = new ResourceKey("minecraft:fell_out_of_world");
}
