// Stand-in of Forge's @OnlyIn; the stand-in runs as a client, so nothing is stripped.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
