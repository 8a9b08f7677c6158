// Stand-in of Minecraft's registry holder: the key of what it holds.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder(ResourceKey key) {
    public boolean m_203565_(ResourceKey other) { return key.equals(other); }
}
