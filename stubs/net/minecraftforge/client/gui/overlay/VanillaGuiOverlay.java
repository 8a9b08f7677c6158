// Stand-in of Forge's vanilla GUI overlays; each is its own overlay type.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    AIR_LEVEL;

    public VanillaGuiOverlay type() { return this; }
}
