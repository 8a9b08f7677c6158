// Stand-in of Minecraft's camera: the fluid it is in, set by the host.
package net.minecraft.client;

import net.minecraft.world.level.material.FogType;

public class Camera {
    public FogType fluidInCamera = FogType.NONE;

    /**
     * This returns whatever the host set. Minecraft works the value out from the fluid at the
     * camera's position.
     */
    public FogType m_167685_() { return fluidInCamera; }
}
