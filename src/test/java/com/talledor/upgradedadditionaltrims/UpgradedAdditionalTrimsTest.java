/*
 * Tests the trim effects end to end by dressing players in trimmed armor, posting Forge events on
 * the shared bus and checking motion, health, cancellation, event results, cooldowns and tooltip
 * text. The static block runs once per class load, so all tests share one mod instance and its
 * listeners. wear and pieces dress an entity slot by slot, post reports a cancel, tick posts one
 * living tick and tooltip collects the lines listeners add. Tests share static state: the
 * Minecraft instance's player, which clientPlayer replaces, the server level in
 * EntityFallDistanceUpdateHandler, SoulboundHandler.RESPAWN and the lava fluid type's swim flag.
 */
package com.talledor.upgradedadditionaltrims;

import static com.talledor.additionaltrims.resources.registries.ATMaterials.*;
import static org.junit.jupiter.api.Assertions.*;

import com.talledor.upgradedadditionaltrims.utils.EntityDataUtil;
import com.talledor.upgradedcore.handlers.EntityFallDistanceUpdateHandler;
import com.talledor.upgradedcore.handlers.SoulboundHandler;
import com.talledor.upgradedcore.helpers.CooldownHelper;
import com.talledor.upgradedtrims.utils.check.TrimsUtil;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderManAngerEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;

// Each trim effect through the mod as its start joins it: listeners registered once, events posted on the Forge bus.
class UpgradedAdditionalTrimsTest {
    static {
        // The mod is constructed before the setup event is posted on its mod bus;
        // commonSetupMakesLavaSwimmable passes only if that post ran.
        new UpgradedAdditionalTrims();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    static final DamageSource FIRE = new DamageSource(new ResourceKey("minecraft:in_fire"), DamageTypeTags.f_268745_);
    static final DamageSource VOID = new DamageSource(DamageTypes.f_268724_);

    // Trimmed armor from the head down: HELMET, CHESTPLATE, LEGGINGS, BOOTS; null for an untrimmed piece.
    static <T extends LivingEntity> T wear(T entity, ResourceKey... trims) {
        // Only as many slots as keys are written and later slots keep what they held, so a test
        // passes four keys, nulls included, to replace a whole outfit on the same entity.
        for (int i = 0; i < trims.length; i++) {
            ArmorItem.Type type = ArmorItem.Type.values()[i];
            // The armor list is indexed by the ordinal of the type's equipment slot, not by i; the
            // soulbound test reads those indexes back as armor:0 to armor:3.
            entity.armor.set(type.m_266308_().ordinal(), new ItemStack(new ArmorItem(type), trims[i]));
        }
        return entity;
    }

    /**
     * With count 3 the helmet, chestplate and leggings carry the material and the boots are left
     * as they were, one piece short of a full set.
     */
    static ResourceKey[] pieces(int count, ResourceKey material) {
        ResourceKey[] trims = new ResourceKey[count];
        Arrays.fill(trims, material);
        return trims;
    }

    static Player player() { return new Player(new Level(false), 1); }

    static LocalPlayer clientPlayer() {
        LocalPlayer player = new LocalPlayer(new Level(true), 1);
        // Client-side listeners read this player, so the last call decides whose armor they see; a
        // test that needs a bare client player calls it again.
        Minecraft.m_91087_().f_91074_ = player;
        return player;
    }

    /**
     * True means a listener canceled the event.
     */
    static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    static void tick(LivingEntity entity) { post(new LivingEvent.LivingTickEvent(entity)); }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        post(new ItemTooltipEvent(stack, lines));
        // The strings keep any § codes written into the text, as the expected lines with §a show.
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void commonSetupMakesLavaSwimmable() {
        // fullBlazeSetSwimsInLavaThatIsNotSwimmable sets this flag to false and restores true in a
        // finally block, so this check holds in any test order.
        assertTrue(ForgeMod.LAVA_TYPE.get().canSwim(player()));
    }

    @Test
    void partialBlazeSetCutsFireDamageByNetheritePieces() {
        // A blaze helmet plus a netherite chestplate cuts 7.33 to 5.50, while the same helmet
        // alone leaves 7.33, so the cut here needs the netherite piece.
        LivingDamageEvent withNetherite = new LivingDamageEvent(wear(player(), BLAZE, TrimsUtil.NETHERITE), FIRE, 7.33F);
        post(withNetherite);
        assertEquals(5.50F, withNetherite.getAmount(), 1e-5);

        LivingDamageEvent without = new LivingDamageEvent(wear(player(), BLAZE), FIRE, 7.33F);
        post(without);
        assertEquals(7.33F, without.getAmount(), 1e-5);
    }

    @Test
    void fullBlazeSetCancelsFireAttacksAndClearsFireAtFourPieces() {
        // Three pieces neither cancel the attack nor touch the 100 fire ticks; the fourth piece
        // brings both the cancel and the reset to 0.
        Player three = wear(player(), pieces(3, BLAZE));
        three.remainingFireTicks = 100;
        assertFalse(post(new LivingAttackEvent(three, FIRE)));
        assertEquals(100, three.remainingFireTicks);

        Player four = wear(player(), pieces(4, BLAZE));
        four.remainingFireTicks = 100;
        assertTrue(post(new LivingAttackEvent(four, FIRE)));
        assertEquals(0, four.remainingFireTicks);
    }

    @Test
    void fullBlazeSetBoostsLavaSwimming() {
        Player player = wear(player(), pieces(4, BLAZE));
        player.inLava = player.swimming = true;
        player.deltaMovement = new Vec3(0.5, 0.1, 0.5);
        // With lava and swimming both set, one tick turns 0.5 on x and z into 0.8 and the upward
        // 0.1 into 0.024.
        tick(player);
        assertEquals(0.8, player.deltaMovement.f_82479_, 1e-6);
        assertEquals(0.024, player.deltaMovement.f_82480_, 1e-6);
        assertEquals(0.8, player.deltaMovement.f_82481_, 1e-6);
    }

    @Test
    void fullBlazeSetNeverFreezes() {
        assertTrue(wear(player(), pieces(3, BLAZE)).canFreeze());
        assertFalse(wear(player(), pieces(4, BLAZE)).canFreeze());
    }

    @Test
    void fullBlazeSetSwimsInLavaThatIsNotSwimmable() throws ReflectiveOperationException {
        Field canSwim = FluidType.class.getDeclaredField("canSwim");
        canSwim.setAccessible(true);
        // Forcing the private field to false makes lava unswimmable for everyone; the finally
        // restores true because ForgeMod.LAVA_TYPE is shared by every test.
        canSwim.setBoolean(ForgeMod.LAVA_TYPE.get(), false);
        try {
            Player blaze = wear(player(), pieces(4, BLAZE));
            // A blaze set swims in this lava anyway, but not in another unswimmable fluid type,
            // and an unarmored player cannot swim in it.
            assertTrue(blaze.canSwimInFluidType(ForgeMod.LAVA_TYPE.get()));
            assertFalse(blaze.canSwimInFluidType(new FluidType(false)));
            assertFalse(player().canSwimInFluidType(ForgeMod.LAVA_TYPE.get()));
        } finally {
            canSwim.setBoolean(ForgeMod.LAVA_TYPE.get(), true);
        }
    }

    @Test
    void blazeHelmetPushesLavaFogBack() {
        wear(clientPlayer(), pieces(4, BLAZE));
        Camera camera = new Camera();
        camera.fluidInCamera = FogType.LAVA;
        ViewportEvent.RenderFog inLava = new ViewportEvent.RenderFog(camera, 10F);
        // With the camera in lava the event is canceled and the far plane goes from 10 to 11.32, a
        // factor of 1.132.
        assertTrue(post(inLava));
        assertEquals(11.32F, inLava.getFarPlaneDistance(), 1e-5);

        // A new camera is in no fluid, so the event is neither canceled nor changed.
        ViewportEvent.RenderFog inAir = new ViewportEvent.RenderFog(new Camera(), 10F);
        assertFalse(post(inAir));
        assertEquals(10F, inAir.getFarPlaneDistance());
    }

    @Test
    void fullSetsClearTheirEffectOnEquipmentChange() {
        for (Map.Entry<ResourceKey, MobEffect> set : Map.of(FEATHER, MobEffects.f_19620_, SPIDER, MobEffects.f_19614_, WITHER, MobEffects.f_19615_).entrySet()) {
            Player full = wear(player(), pieces(4, set.getKey()));
            Player partial = wear(player(), pieces(3, set.getKey()));
            // The effect is added straight to the list without posting MobEffectEvent.Applicable,
            // so the listener that denies it cannot block it here.
            full.effects.add(set.getValue());
            partial.effects.add(set.getValue());
            post(new LivingEquipmentChangeEvent(full));
            post(new LivingEquipmentChangeEvent(partial));
            // After an equipment change only the four-piece wearer loses the effect; three pieces
            // keep it.
            assertFalse(full.m_21023_(set.getValue()));
            assertTrue(partial.m_21023_(set.getValue()));
        }
    }

    @Test
    void trimPiecesKeepTheirEffectOff() {
        for (Map.Entry<ResourceKey, MobEffect> trim : Map.of(FEATHER, MobEffects.f_19620_, SPIDER, MobEffects.f_19614_, WITHER, MobEffects.f_19615_).entrySet()) {
            MobEffectEvent.Applicable full = new MobEffectEvent.Applicable(wear(player(), pieces(4, trim.getKey())), new MobEffectInstance(trim.getValue()));
            MobEffectEvent.Applicable none = new MobEffectEvent.Applicable(player(), new MobEffectInstance(trim.getValue()));
            post(full);
            post(none);
            // DENY blocks the effect for the full set, while DEFAULT shows the result is left
            // alone for an unarmored player.
            assertEquals(Event.Result.DENY, full.getResult());
            assertEquals(Event.Result.DEFAULT, none.getResult());
        }
    }

    @Test
    void fullFeatherSetWalksOnWaterAndRisesInIt() {
        Player surface = wear(player(), pieces(4, FEATHER));
        surface.level.fluids.put(surface.m_20183_(), new FluidState(FluidTags.f_13131_));
        surface.f_19789_ = 3F;
        surface.deltaMovement = new Vec3(0.1, -0.2, 0);
        // Water sits at the player's block but inWater is false; one tick sets onGround, clears
        // f_19789_ from 3 and stops the downward 0.2 at 0.
        tick(surface);
        assertTrue(surface.onGround);
        assertEquals(0F, surface.f_19789_);
        assertEquals(0, surface.deltaMovement.f_82480_, 1e-9);

        Player sinking = wear(player(), pieces(4, FEATHER));
        sinking.level.fluids.put(sinking.m_20183_(), new FluidState(FluidTags.f_13131_));
        sinking.inWater = true;
        sinking.deltaMovement = new Vec3(0, 0.05, 0);
        // In water the upward 0.05 becomes 0.15, a rise of 0.1 in one tick.
        tick(sinking);
        assertEquals(0.15, sinking.deltaMovement.f_82480_, 1e-9);

        LocalPlayer diving = wear(clientPlayer(), pieces(4, FEATHER));
        diving.level.fluids.put(diving.m_20183_(), new FluidState(FluidTags.f_13131_));
        diving.inWater = true;
        diving.eyeInFluid = FluidTags.f_13131_;
        diving.f_108618_.f_108572_ = true;
        diving.deltaMovement = new Vec3(0, 0.2, 0);
        // With the eye in water and the input flag f_108572_ set, the upward 0.2 becomes 0.218 in
        // one tick.
        tick(diving);
        assertEquals(0.218, diving.deltaMovement.f_82480_, 1e-9);
    }

    @Test
    void featherPiecesGiveOneAirJumpEachUntilTheGround() {
        LocalPlayer player = wear(clientPlayer(), pieces(2, FEATHER));
        // The server copy shares the client player's id and serverLevel points at its level, so
        // the value the client sends through EntityFallDistanceUpdateHandler lands on it;
        // serverLevel stays set after this test.
        Player onServer = new Player(new Level(false), player.m_19879_());
        EntityFallDistanceUpdateHandler.serverLevel = onServer.level;
        onServer.f_19789_ = 5F;
        player.f_108618_.f_108572_ = true;
        // Two feather pieces give two air jumps: ticks one and two raise the vertical speed to
        // 0.42 through the player's jump, and tick three leaves the -0.1 unchanged.
        for (int jump = 0; jump < 3; jump++) {
            player.deltaMovement = new Vec3(0, -0.1, 0);
            tick(player);
            assertEquals(jump < 2 ? 0.42 : -0.1, player.deltaMovement.f_82480_, 1e-9);
        }
        assertEquals(0F, onServer.f_19789_);

        // One tick on the ground refills the jumps, so the next airborne tick jumps again.
        player.onGround = true;
        tick(player);
        player.onGround = false;
        player.deltaMovement = new Vec3(0, -0.1, 0);
        tick(player);
        assertEquals(0.42, player.deltaMovement.f_82480_, 1e-9);
    }

    @Test
    void fullFeatherSetTakesNoFallDamage() {
        LivingFallEvent full = new LivingFallEvent(wear(player(), pieces(4, FEATHER)));
        // A full set both cancels the fall and sets its result to DENY; three pieces leave it
        // uncanceled.
        assertTrue(post(full));
        assertEquals(Event.Result.DENY, full.getResult());
        assertFalse(post(new LivingFallEvent(wear(player(), pieces(3, FEATHER)))));
    }

    @Test
    void prismarineHelmetRefillsAirAndHidesTheAirBar() {
        LocalPlayer player = wear(clientPlayer(), PRISMARINE);
        player.airSupply = 100;
        tick(player);
        // One tick adds 4 air, 100 to 104.
        assertEquals(104, player.airSupply);

        player.airSupply = 290;
        // The air bar is hidden at 290 air but drawn at 289, so the cut lies between those two
        // values.
        assertTrue(post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.AIR_LEVEL)));
        player.airSupply = 289;
        assertFalse(post(new RenderGuiOverlayEvent.Pre(VanillaGuiOverlay.AIR_LEVEL)));
    }

    @Test
    void prismarinePiecesAddSwimSpeedUntilTheLastIsOff() {
        Player player = wear(player(), null, PRISMARINE, PRISMARINE, PRISMARINE);
        tick(player);
        Collection<AttributeModifier> swim = player.m_21204_().modifiers.get(ForgeMod.SWIM_SPEED.get()).values();
        // Three pieces give one modifier of 0.75, not one modifier per piece.
        assertEquals(List.of(0.75), swim.stream().map(AttributeModifier::amount).toList());

        wear(player, null, null, null, null);
        tick(player);
        // The collection fetched before must now be empty, so the modifier is removed, not left at
        // zero.
        assertTrue(swim.isEmpty());
    }

    @Test
    void fullSpiderSetClimbsWallsUntilAJump() {
        Player player = wear(player(), pieces(4, SPIDER));
        player.f_19862_ = true;
        player.lookAngle = new Vec3(0, 0.4, 0.9);
        player.deltaMovement = new Vec3(0.5, 0, 0);
        player.f_19789_ = 2F;
        // With f_19862_ set and the look angle tilted up 0.4, one tick makes the motion 0.4 on x
        // and 0.10 upward, clears f_19789_ and turns the climb flag on.
        tick(player);
        assertEquals(0.4, player.deltaMovement.f_82479_, 1e-9);
        assertEquals(0.10, player.deltaMovement.f_82480_, 1e-9);
        assertEquals(0F, player.f_19789_);
        assertTrue(EntityDataUtil.getAbilityClimbwall(player));

        player.f_19862_ = false;
        player.deltaMovement = new Vec3(0, -0.3, 0);
        // With f_19862_ cleared, the next tick sets onGround and stops the downward 0.3 at 0.
        tick(player);
        assertTrue(player.onGround);
        assertEquals(0, player.deltaMovement.f_82480_, 1e-9);

        post(new LivingEvent.LivingJumpEvent(player));
        assertFalse(EntityDataUtil.getAbilityClimbwall(player));

        // Each case below turns the flag back on by hand and checks that one tick clears it:
        // diagonal motion, a ladder, then only three pieces.
        EntityDataUtil.setAbilityClimbwall(player, true);
        player.deltaMovement = new Vec3(0.1, 0, 0.1);
        tick(player);
        assertFalse(EntityDataUtil.getAbilityClimbwall(player), "moving off diagonally");

        EntityDataUtil.setAbilityClimbwall(player, true);
        player.deltaMovement = new Vec3(0, 0, 0);
        player.onClimbable = true;
        tick(player);
        assertFalse(EntityDataUtil.getAbilityClimbwall(player), "on a ladder");

        EntityDataUtil.setAbilityClimbwall(player, true);
        wear(player, SPIDER, SPIDER, SPIDER, null);
        tick(player);
        assertFalse(EntityDataUtil.getAbilityClimbwall(player), "without the full set");
    }

    @Test
    void spiderClimbGoesDownWhileWalkingBackwards() {
        LocalPlayer player = wear(clientPlayer(), pieces(4, SPIDER));
        player.f_19862_ = true;
        player.lookAngle = new Vec3(0, 0.4, 0.9);
        player.f_108618_.f_108567_ = -1F;
        // A forward impulse of -1 turns the climb downward: the same look angle gives -0.10
        // instead of +0.10.
        tick(player);
        assertEquals(-0.10, player.deltaMovement.f_82480_, 1e-9);
    }

    @Test
    void fullEchoSetHealsInTheDeepDarkOncePerTenSeconds() {
        Player player = wear(player(), pieces(4, ECHO));
        player.level.biome = new Holder(Biomes.f_220594_);
        player.health = 10F;
        // One heal comes within the first 200 ticks and the next on tick 201, 10 seconds apart at
        // 20 ticks a second.
        for (int t = 0; t < 200; t++) tick(player);
        assertEquals(11F, player.health);
        tick(player);
        assertEquals(12F, player.health);
    }

    @Test
    void enderPiecesSaveFromTheVoid() {
        Player player = wear(player(), pieces(4, ENDER));
        player.position = new Vec3(3, -70, 3);
        player.f_19789_ = 40F;
        // With four pieces the void attack is canceled, the player moves up to y 64 and f_19789_
        // drops from 40 to 0.
        assertTrue(post(new LivingAttackEvent(player, VOID)));
        assertEquals(64, player.m_20186_());
        assertEquals(0F, player.f_19789_);
    }

    @Test
    void failedVoidRollBlocksSavesUntilAboveTheMinimumHeight() {
        Player player = wear(player(), pieces(4, ENDER));
        player.position = new Vec3(0, -70, 0);
        // One minute is 1 × 60 × 20 = 1200 ticks; while it lasts the void attack is not canceled
        // and the player stays at -70.
        CooldownHelper.cooldownSetMin(player, "upgraded_trims_save_void_fail", 1);
        assertFalse(post(new LivingAttackEvent(player, VOID)));
        assertEquals(-70, player.m_20186_());

        // Each tick counts down by one: 1199 ticks leave 1 and the 1200th removes the cooldown.
        for (int t = 0; t < 1199; t++) tick(player);
        assertTrue(CooldownHelper.hasCooldown(player, "upgraded_trims_save_void_fail"));
        tick(player);
        assertFalse(CooldownHelper.hasCooldown(player, "upgraded_trims_save_void_fail"));

        CooldownHelper.cooldownSetMin(player, "upgraded_trims_save_void_fail", 1);
        // At y -60 a single tick clears a fresh cooldown without the 1200-tick wait.
        player.position = new Vec3(0, -60, 0);
        tick(player);
        assertFalse(CooldownHelper.hasCooldown(player, "upgraded_trims_save_void_fail"));
    }

    @Test
    void enderHelmetKeepsEndermenCalm() {
        Player withHelmet = wear(player(), ENDER);
        // An ender helmet cancels the anger event; the same trim on the chestplate alone does not.
        assertTrue(post(new EnderManAngerEvent(new LivingEntity(withHelmet.level, 2), withHelmet)));
        Player withChestplate = wear(player(), null, ENDER);
        assertFalse(post(new EnderManAngerEvent(new LivingEntity(withChestplate.level, 2), withChestplate)));
    }

    @Test
    void echoTrimmedItemsAreKeptOnDeathButNotVanishingOnes() {
        Player player = player();
        ItemStack echoSword = new ItemStack(new Item(), ECHO);
        ItemStack plain = new ItemStack(new Item(), null);
        ItemStack vanishing = new ItemStack(new Item(), ECHO);
        // The vanishing curse keeps this echo stack out of the kept set.
        vanishing.vanishingCurse = true;
        ItemStack echoShield = new ItemStack(new Item(), ECHO);
        player.m_150109_().f_35974_.set(5, echoSword);
        player.m_150109_().f_35974_.set(6, plain);
        player.m_150109_().f_35974_.set(7, vanishing);
        player.m_150109_().f_35976_.set(0, echoShield);

        post(new LivingDeathEvent(player));
        // RESPAWN holds just the two echo stacks, keyed by place and slot; the sword's slot is
        // emptied, while the plain and cursed stacks stay as the same instances.
        assertEquals(Map.of("inventory:5", echoSword, "offhand:0", echoShield), SoulboundHandler.RESPAWN.get(player));
        assertSame(ItemStack.EMPTY, player.m_150109_().f_35974_.get(5));
        assertSame(plain, player.m_150109_().f_35974_.get(6));
        assertSame(vanishing, player.m_150109_().f_35974_.get(7));

        Player fullSet = wear(player(), pieces(4, ECHO));
        post(new LivingDeathEvent(fullSet));
        // All four echo armor pieces are kept under armor:0 to armor:3 and every armor slot is
        // left EMPTY.
        assertEquals(Set.of("armor:0", "armor:1", "armor:2", "armor:3"), SoulboundHandler.RESPAWN.get(fullSet).keySet());
        assertTrue(fullSet.armor.stream().allMatch(stack -> stack == ItemStack.EMPTY));
    }

    @Test
    void blazeHelmetTooltipShowsItsEffectsAndProgress() {
        wear(clientPlayer(), pieces(4, BLAZE));
        // With all four pieces worn each line is complete: the first shows its percentage in green
        // through §a with 4/4.
        assertEquals(List.of("Blaze Trim", "Fire damage reduced by §a100% (4/4)", "Full Set: immune to fire (1/1)",
                "Full Set: never freezes, swims fast in lava (1/1)", "Helmet: sees further in lava (4/4)"),
                tooltip(new ItemStack(new ArmorItem(ArmorItem.Type.HELMET), BLAZE)));
    }

    @Test
    void helmetLineShowsForAHelmetOrWhileATrimmedHelmetIsWorn() {
        ItemStack chestplate = new ItemStack(new ArmorItem(ArmorItem.Type.CHESTPLATE), ENDER);
        // A fresh client player wears nothing, so no armor from an earlier test is counted.
        clientPlayer();
        assertEquals(List.of("Ender Trim", "25% chance to be saved from the void (0/4)"), tooltip(chestplate));
        // A helmet stack shows the helmet line even when nothing is worn: three lines.
        assertEquals(3, tooltip(new ItemStack(new ArmorItem(ArmorItem.Type.HELMET), ENDER)).size());
        wear(clientPlayer(), ENDER);
        // Once an ender helmet is worn, the chestplate gains the helmet line and its percentage
        // turns green at 1/4.
        assertEquals(List.of("Ender Trim", "§a25% chance to be saved from the void (1/4)", "Helmet: endermen stay calm (1/1)"), tooltip(chestplate));
        // Even with the helmet worn, a trimmed stack that is not armor shows two lines, without
        // the helmet line.
        assertEquals(2, tooltip(new ItemStack(new Item(), ENDER)).size());
    }

    @Test
    void everyTrimMaterialHasItsTooltip() {
        clientPlayer();
        Map<ResourceKey, String> titles = Map.of(BLAZE, "Blaze Trim", ECHO, "Echo Trim", ENDER, "Ender Trim", FEATHER, "Feather Trim",
                PRISMARINE, "Prismarine Trim", SPIDER, "Spider Trim", WITHER, "Wither Trim");
        Map<ResourceKey, Integer> lines = Map.of(BLAZE, 5, ECHO, 4, ENDER, 3, FEATHER, 4, PRISMARINE, 3, SPIDER, 3, WITHER, 2);
        titles.forEach((material, title) -> {
            // Feather is checked on boots and the rest on a helmet; the expected counts hold for
            // those piece types with nothing worn.
            ArmorItem.Type type = material == FEATHER ? ArmorItem.Type.BOOTS : ArmorItem.Type.HELMET;
            List<String> tooltip = tooltip(new ItemStack(new ArmorItem(type), material));
            assertEquals(title, tooltip.get(0));
            assertEquals(lines.get(material), tooltip.size(), title);
        });
        // An untrimmed plain item gets no lines.
        assertTrue(tooltip(new ItemStack(new Item(), null)).isEmpty());
    }
}
