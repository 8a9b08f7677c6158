// Stand-in of Forge's registered attributes and fluid types.
package net.minecraftforge.common;

import com.google.common.base.Suppliers;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fluids.FluidType;

public class ForgeMod {
    public static final Supplier<Attribute> STEP_HEIGHT_ADDITION = Suppliers.ofInstance(new Attribute());
    public static final Supplier<Attribute> SWIM_SPEED = Suppliers.ofInstance(new Attribute());
    public static final Supplier<FluidType> LAVA_TYPE = Suppliers.ofInstance(new FluidType(false));
}
