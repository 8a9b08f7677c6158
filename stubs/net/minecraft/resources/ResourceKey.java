// Stand-in of Minecraft's registry key.
package net.minecraft.resources;

/**
 * Holds no registry, so same-named keys of different registries are equal, unlike Minecraft.
 */
public record ResourceKey(String location) {}
