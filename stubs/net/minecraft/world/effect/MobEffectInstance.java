// Stand-in of Minecraft's mob effect instance.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect) {
    public MobEffect m_19544_() { return effect; }
}
