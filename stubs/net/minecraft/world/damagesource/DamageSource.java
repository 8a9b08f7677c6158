// Stand-in of Minecraft's damage source: its damage type and the tags that type carries.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record DamageSource(ResourceKey type, TagKey... tags) {
    public boolean m_269533_(TagKey tag) { return List.of(tags).contains(tag); }
    public boolean m_276093_(ResourceKey other) { return type.equals(other); }
}
