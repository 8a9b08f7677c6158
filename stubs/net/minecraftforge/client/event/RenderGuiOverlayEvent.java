// Stand-in of Forge's GUI overlay render event.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final VanillaGuiOverlay overlay;

    /**
     * Only the overlay; no window, graphics or partial tick.
     */
    public RenderGuiOverlayEvent(VanillaGuiOverlay overlay) { this.overlay = overlay; }

    public VanillaGuiOverlay getOverlay() { return overlay; }

    @Cancelable
    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(VanillaGuiOverlay overlay) { super(overlay); }
    }
}
