// Stand-in of Minecraft's attribute map: each attribute's modifiers by UUID, so adding one again replaces it.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeMap {
    public final Map<Attribute, Map<UUID, AttributeModifier>> modifiers = new HashMap<>();

    public void m_22178_(Multimap<Attribute, AttributeModifier> added) { added.forEach((a, m) -> modifiers.computeIfAbsent(a, k -> new HashMap<>()).put(m.id(), m)); }
    public void m_22161_(Multimap<Attribute, AttributeModifier> removed) { removed.forEach((a, m) -> modifiers.getOrDefault(a, new HashMap<>()).remove(m.id())); }
}
