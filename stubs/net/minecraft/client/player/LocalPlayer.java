// Stand-in of Minecraft's client player: its input and its jump.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final Input f_108618_ = new Input();

    public LocalPlayer(Level level, int id) { super(level, id); }

    /**
     * The jump is a fixed 0.42 here. Minecraft's jump also adds jump boost and a push when
     * sprinting.
     */
    public void m_6135_() { m_20334_(m_20184_().f_82479_, 0.42D, m_20184_().f_82481_); }
}
