// The host's part for a try of the mod: starts it as FML does, wears the trims named on the command line and posts a few game events.

import com.talledor.additionaltrims.resources.registries.ATMaterials;
import com.talledor.upgradedadditionaltrims.UpgradedAdditionalTrims;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Example {
    // Usage: Example [head chest legs feet], each a trim material or none; four blaze pieces by default.
    public static void main(String[] args) throws ReflectiveOperationException {
        // The mod is built before common setup is posted on its mod bus, the order the test class
        // also uses; the tests check that this post is what makes lava swimmable.
        new UpgradedAdditionalTrims();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

        LocalPlayer player = new LocalPlayer(new Level(true), 1);
        // Client-side listeners read the player from the Minecraft instance, so it is set before
        // any event is posted.
        Minecraft.m_91087_().f_91074_ = player;
        String[] trims = args.length > 0 ? args : new String[] {"blaze", "blaze", "blaze", "blaze"};
        for (int i = 0; i < trims.length && i < 4; i++) {
            ArmorItem.Type type = ArmorItem.Type.values()[i];
            // A name is upper-cased with Locale.ROOT and read as a public static field of
            // ATMaterials, so "ender" finds ENDER; "none" gives null, an untrimmed piece, and an
            // unknown name throws NoSuchFieldException out of main.
            ResourceKey trim = trims[i].equals("none") ? null : (ResourceKey) ATMaterials.class.getField(trims[i].toUpperCase(Locale.ROOT)).get(null);
            // The list index is the ordinal of the type's equipment slot, not i.
            player.armor.set(type.m_266308_().ordinal(), new ItemStack(new ArmorItem(type), trim));
        }

        DamageSource fire = new DamageSource(new ResourceKey("minecraft:in_fire"), DamageTypeTags.f_268745_);
        // post returns true when a listener canceled the event.
        System.out.println("fire attack canceled: " + MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, fire)));
        LivingDamageEvent damage = new LivingDamageEvent(player, fire, 4F);
        MinecraftForge.EVENT_BUS.post(damage);
        // The amount is read after the post, so it shows what the listeners left of 4.0.
        System.out.println("fire damage 4.0 leaves: " + damage.getAmount());
        System.out.println("tick canceled: " + MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(player)));
        System.out.println("fall canceled: " + MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player)));
        List<Component> tooltip = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(player.m_6844_(EquipmentSlot.HEAD), tooltip));
        System.out.println("helmet tooltip:");
        // Each § and the character after it are dropped, so "§a25% chance" prints as "25% chance".
        tooltip.forEach(line -> System.out.println("  " + line.getString().replaceAll("§.", "")));
    }
}
