// Replacement of the maker's soulbound keeping: a kept stack leaves its slot and waits for the player's respawn.
package com.talledor.upgradedcore.handlers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

public class SoulboundHandler {
    // Per player: "armor:3", "inventory:0", "offhand:0" or "curios:1" to the stack that goes back there.
    public static final Map<Player, Map<String, ItemStack>> RESPAWN = new WeakHashMap<>();

    public static void addSoulboundRespawnArmor(Player player, ItemStack stack, int slot) { keep(player, "armor", player.m_150109_().f_35975_, stack, slot); }
    public static void addSoulboundRespawnInventory(Player player, ItemStack stack, int slot) { keep(player, "inventory", player.m_150109_().f_35974_, stack, slot); }
    public static void addSoulboundRespawnOffhand(Player player, ItemStack stack, int slot) { keep(player, "offhand", player.m_150109_().f_35976_, stack, slot); }

    public static void addSoulboundRespawnCurios(Player player, ItemStack stack, int slot) {
        if (stack == ItemStack.EMPTY) return;
        CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(curios -> curios.setStackInSlot(slot, ItemStack.EMPTY));
        RESPAWN.computeIfAbsent(player, p -> new HashMap<>()).put("curios:" + slot, stack);
    }

    private static void keep(Player player, String part, List<ItemStack> from, ItemStack stack, int slot) {
        if (stack == ItemStack.EMPTY) return;
        from.set(slot, ItemStack.EMPTY);
        RESPAWN.computeIfAbsent(player, p -> new HashMap<>()).put(part + ":" + slot, stack);
    }
}
