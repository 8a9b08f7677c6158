// Replacement of the maker's tooltip builder: a coloured title, then lines that end in their progress.
package com.talledor.upgradedcore.helpers;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class TooltipHelper {
    public static MutableComponent tooltipTrim(String key, int rgb) {
        MutableComponent title = Component.m_237115_(key);
        title.color = rgb;
        return title;
    }

    public static Component tooltipDetailTrim(MutableComponent text, int progress, int max) {
        MutableComponent count = Component.m_237113_(" (" + progress + "/" + max + ")");
        return text.m_7220_(progress >= max ? count.m_130940_(ChatFormatting.GREEN) : count);
    }

    public static List<Component> tooltipDetailsList(Component... lines) { return List.of(lines); }

    public static void addEffectTooltip(ItemTooltipEvent event, Component title, List<Component> lines) {
        event.getToolTip().add(title);
        event.getToolTip().addAll(lines);
    }
}
