/*
 * Mod entry point: the constructor attaches the setup callback to the mod bus and the trim
 * handlers to the Forge bus, and common setup then uses reflection to set canSwim to true on the
 * lava fluid type.
 */
package com.talledor.upgradedadditionaltrims;

import com.mojang.logging.LogUtils;
import com.talledor.upgradedadditionaltrims.handlers.EffectTrimsEvent;
import com.talledor.upgradedadditionaltrims.handlers.TooltipAdditionalTrimsEvent;

import java.lang.reflect.Field;

import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(UpgradedAdditionalTrims.MODID)
public class UpgradedAdditionalTrims {
    public static final String MODID = "upgradedadditionaltrims";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once when the mod loads; commonSetup fires only because it is added to the mod bus
     * here.
     */
    public UpgradedAdditionalTrims() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);

        // Register the EffectTrimsEvent and TooltipAdditionalTrimsEvent listeners
        MinecraftForge.EVENT_BUS.register(new EffectTrimsEvent());
        MinecraftForge.EVENT_BUS.register(new TooltipAdditionalTrimsEvent());
    }

    // Initiate Lava Swim
    private void commonSetup(final FMLCommonSetupEvent event) {
        try {
            Field field = FluidType.class.getDeclaredField("canSwim");
            field.setAccessible(true);
            // setAccessible must come before setBoolean or a non-public field throws
            // IllegalAccessException; the flag is written on the single shared lava type instance.
            field.setBoolean(ForgeMod.LAVA_TYPE.get(), true);
        } catch(IllegalAccessException | NoSuchFieldException e) {
            // A missing or renamed field aborts setup with an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
