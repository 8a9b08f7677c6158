// Stand-in of Forge's fall event.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingFallEvent extends LivingEvent {
    /**
     * No fall distance or damage multiplier, unlike Forge's.
     */
    public LivingFallEvent(LivingEntity entity) { super(entity); }
}
