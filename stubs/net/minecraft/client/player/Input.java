// Stand-in of Minecraft's movement input: jumping and forward impulse, set by the host.
package net.minecraft.client.player;

public class Input {
    /**
     * Nothing fills these fields here. Minecraft's keyboard input sets them every tick.
     */
    public boolean f_108572_;
    public float f_108567_;
}
