// Stand-in of Forge's fluid type: whether an entity can swim in it.
package net.minecraftforge.fluids;

import net.minecraft.world.entity.LivingEntity;

public class FluidType {
    private boolean canSwim;

    public FluidType(boolean canSwim) { this.canSwim = canSwim; }

    public boolean canSwim(LivingEntity entity) { return canSwim; }
}
