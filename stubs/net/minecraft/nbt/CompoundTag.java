// Stand-in of Minecraft's compound tag, for the int and boolean values the code keeps.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Integer> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { tags.put(key, value ? 1 : 0); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.getOrDefault(key, 0); }
    public void m_128473_(String key) { tags.remove(key); }
}
