// Stand-in of Minecraft's biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;

public class Biomes {
    public static final ResourceKey f_220594_ = new ResourceKey("minecraft:deep_dark");
}
