// Stand-in of Minecraft's fluid state: the tag of its fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey fluid) {
    public static final FluidState EMPTY = new FluidState(null);

    public boolean m_205070_(TagKey tag) { return tag.equals(fluid); }
}
