// Stand-in of Forge's viewport events: the fog render event.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
    private final Camera camera;

    public ViewportEvent(Camera camera) { this.camera = camera; }

    public Camera getCamera() { return camera; }

    @Cancelable
    public static class RenderFog extends ViewportEvent {
        private float farPlaneDistance;

        /**
         * Only the far plane; no fog mode, type, near plane or shape.
         */
        public RenderFog(Camera camera, float farPlaneDistance) { super(camera); this.farPlaneDistance = farPlaneDistance; }

        public float getFarPlaneDistance() { return farPlaneDistance; }
        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
    }
}
