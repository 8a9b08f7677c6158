// Stand-in of Minecraft's tag key.
package net.minecraft.tags;

/**
 * Holds no registry, unlike Minecraft's tag key, so equality is by name alone.
 */
public record TagKey(String location) {}
