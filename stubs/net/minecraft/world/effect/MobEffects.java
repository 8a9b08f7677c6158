// Stand-in of Minecraft's mob effects.
package net.minecraft.world.effect;

/**
 * Unregistered effects with no category or color, unlike Minecraft's.
 */
public class MobEffects {
    public static final MobEffect f_19620_ = new MobEffect();
    public static final MobEffect f_19614_ = new MobEffect();
    public static final MobEffect f_19615_ = new MobEffect();
}
