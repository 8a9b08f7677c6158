// Stand-in of Forge's living entity extension.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fluids.FluidType;

public interface IForgeLivingEntity {
    default LivingEntity self() { return (LivingEntity) this; }
    default boolean canSwimInFluidType(FluidType type) { return type.canSwim(self()); }
}
