// Replacement of the maker's soulbound keeping: a kept stack leaves its slot and waits for the player's respawn.
package com.talledor.upgradedcore.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

public class SoulboundHandler {
    // Per player: "armor:3", "inventory:0", "offhand:0" or "curios:1" to the stack that goes back there.
    public static final Map<Player, Map<String, ItemStack>> RESPAWN = new WeakHashMap<>();

    public static void addSoulboundRespawnArmor(Player player, ItemStack stack, int slot) { keep(player, "armor:" + slot, stack, () -> player.m_150109_().f_35975_.set(slot, ItemStack.EMPTY)); }
    public static void addSoulboundRespawnInventory(Player player, ItemStack stack, int slot) { keep(player, "inventory:" + slot, stack, () -> player.m_150109_().f_35974_.set(slot, ItemStack.EMPTY)); }
    public static void addSoulboundRespawnOffhand(Player player, ItemStack stack, int slot) { keep(player, "offhand:" + slot, stack, () -> player.m_150109_().f_35976_.set(slot, ItemStack.EMPTY)); }

    public static void addSoulboundRespawnCurios(Player player, ItemStack stack, int slot) {
        keep(player, "curios:" + slot, stack, () -> CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(curios -> curios.setStackInSlot(slot, ItemStack.EMPTY)));
    }

    private static void keep(Player player, String place, ItemStack stack, Runnable takeOut) {
        if (stack == ItemStack.EMPTY) return;
        takeOut.run();
        RESPAWN.computeIfAbsent(player, p -> new HashMap<>()).put(place, stack);
    }
}
