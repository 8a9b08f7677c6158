/*
 * Adds Blaze-trim behaviour to every LivingEntity. An injection at the return of canFreeze forces
 * the result to false once AdditionalTrimsUtil.fullBlazeTrim holds. The merged canSwimInFluidType
 * lets such an entity swim in lava. Both methods cast this to LivingEntity, which works because
 * the mixin's code runs as part of that class.
 */
package com.talledor.upgradedadditionaltrims.mixin;

import com.talledor.upgradedadditionaltrims.utils.AdditionalTrimsUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.extensions.IForgeLivingEntity;
import net.minecraftforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class MixinLivingEntity implements IForgeLivingEntity {

    @Inject(at = @At("RETURN"), method = "canFreeze", cancellable = true)
    private void blazeNotFreezing(CallbackInfoReturnable<Boolean> cir) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (AdditionalTrimsUtil.fullBlazeTrim(livingEntity)) {
            cir.setReturnValue(false);
        }
    }

    public boolean canSwimInFluidType(FluidType type) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (AdditionalTrimsUtil.fullBlazeTrim(livingEntity) && type == ForgeMod.LAVA_TYPE.get()) {
            return true;
        }
        // Any other fluid, or an entity without a full Blaze set, falls back to the fluid type's
        // own canSwim rule for this entity.
        return type.canSwim(self());
    }
}
