// Stand-in of Minecraft's camera fog types.
package net.minecraft.world.level.material;

/**
 * Minecraft also has WATER and POWDER_SNOW fog types.
 */
public enum FogType { LAVA, NONE }
