/*
 * Adds trim-effect sections to item tooltips on the client side. When a tooltip event fires, the
 * event's stack is tested against seven trim checks in AdditionalTrimsUtil, and each match appends
 * one section through TooltipHelper.addEffectTooltip. A section is a colored header built by
 * tooltipTrim plus detail rows gathered by tooltipDetailsList, each row pairing a formatted
 * component with a number and a ceiling. Row values come from AdditionalTrimsUtil count, full and
 * wear queries on the value read from Minecraft.m_91087_().f_91074_, so the text depends on that
 * value at the moment the tooltip is built, not on the stack alone. For the blaze, ender, feather
 * and prismarine trims, an armor-slot test chooses between a longer list with an extra
 * slot-dependent row and a shorter list. No state is kept between events.
 */
package com.talledor.upgradedadditionaltrims.handlers;

import com.talledor.upgradedadditionaltrims.UpgradedAdditionalTrims;
import com.talledor.upgradedadditionaltrims.utils.AdditionalTrimsUtil;
import com.talledor.upgradedcore.helpers.TooltipHelper;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus for the client distribution only, so this handler is not
 * attached when running as a dedicated server, which does not have the Minecraft client class used
 * inside it.
 */
@Mod.EventBusSubscriber(modid = UpgradedAdditionalTrims.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TooltipAdditionalTrimsEvent {
    /**
     * Runs each time a tooltip is built and recomputes everything from scratch. The same count or
     * flag query is written out many times within one call, and each occurrence is evaluated
     * separately rather than stored in a local.
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onItemTooltipEvent(ItemTooltipEvent event) {
        // The stack is read once and shared by all seven trim checks below. Each check is an
        // independent if, so sections are appended in the order blaze, echo, ender, feather,
        // prismarine, spider, wither. A stack for which several checks return true gets several
        // sections.
        ItemStack itemStack = event.getItemStack();
        // blaze trim
        if (AdditionalTrimsUtil.hasBlazeTrim(itemStack)) {
            // The longer list is chosen only when the stack's item is an ArmorItem and either its
            // slot value equals EquipmentSlot.HEAD or wearBlazeTrimHelmet is true. A non-armor
            // stack always takes the shorter else list, because && stops before the helmet check.
            // The first row shows 25% per counted piece: a count of 3 gives §a75%, the green
            // formatting code, and a count of 0 falls back to a plain 25%. Both full rows turn
            // their label green and pass 1 of 1 only when fullBlazeTrim holds. The helmet row
            // passes the count while the helmet check holds and 0 otherwise, against 4.
            if (itemStack.m_41720_() instanceof ArmorItem armorItem && (armorItem.m_266204_().m_266308_() == EquipmentSlot.HEAD
                    || AdditionalTrimsUtil.wearBlazeTrimHelmet(Minecraft.m_91087_().f_91074_)))
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.blaze", 0x971607),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail", AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail2", (AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.full").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.full")), AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail3", (AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.full").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.full")), AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail4", (AdditionalTrimsUtil.wearBlazeTrimHelmet(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.helmet").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.helmet")), AdditionalTrimsUtil.wearBlazeTrimHelmet(Minecraft.m_91087_().f_91074_) ? AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_) : 0, 4)));


            else
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.blaze", 0x971607),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail", AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countBlazeTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail2", (AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.full").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.full")), AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.blaze_detail3", (AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.full").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.full")), AdditionalTrimsUtil.fullBlazeTrim(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1)));
        }
        // echo trim
        if (AdditionalTrimsUtil.hasEchoTrim(itemStack)) {
            // Echo has no slot branch, so one list is always used. Its first row is built from a
            // key alone and always passes the fixed pair 1 and 1. The second row scales by 10
            // rather than 25: a count of 4 gives §a40%, and a count of 0 gives a plain 10%. The
            // last row goes green and reports 1 of 1 only when fullEchoTrim holds, otherwise 0 of
            // 1.
            TooltipHelper.addEffectTooltip(event,
                    TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.echo", 0x6EECD2),
                    TooltipHelper.tooltipDetailsList(
                            TooltipHelper.tooltipDetailTrim(Component.m_237115_("tooltip.upgradedadditionaltrims.echo_detail"), 1, 1),
                            TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.echo_detail2", AdditionalTrimsUtil.countEchoTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 10 * AdditionalTrimsUtil.countEchoTrim(Minecraft.m_91087_().f_91074_) + "%" : "10%"), AdditionalTrimsUtil.countEchoTrim(Minecraft.m_91087_().f_91074_), 4),
                            TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.echo_detail3", (AdditionalTrimsUtil.fullEchoTrim(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.full").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.full")), AdditionalTrimsUtil.fullEchoTrim(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1)));
        }
        // ender trim
        if (AdditionalTrimsUtil.hasEnderTrim(itemStack)) {
            // Uses the same head-slot test as blaze, with wearEnderTrimHelmet as the alternative.
            // The longer list adds a helmet row that goes green and reports 1 of 1 while that
            // check holds, and 0 otherwise. Both lists share the first row at 25% per piece, so a
            // count of 2 shows §a50% paired with 2 and 4. The header passes the same color value
            // as the echo section.
            if (itemStack.m_41720_() instanceof ArmorItem armorItem && (armorItem.m_266204_().m_266308_() == EquipmentSlot.HEAD
                    || AdditionalTrimsUtil.wearEnderTrimHelmet(Minecraft.m_91087_().f_91074_)))
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.ender", 0x6EECD2),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.ender_detail", AdditionalTrimsUtil.countEnderTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countEnderTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countEnderTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.ender_detail2", (AdditionalTrimsUtil.wearEnderTrimHelmet(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.helmet").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.helmet")), AdditionalTrimsUtil.wearEnderTrimHelmet(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1)));

            else
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.ender", 0x6EECD2),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.ender_detail", AdditionalTrimsUtil.countEnderTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countEnderTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countEnderTrim(Minecraft.m_91087_().f_91074_), 4)));
        }
        // feather trim
        if (AdditionalTrimsUtil.hasFeatherTrim(itemStack)) {
            // Here the slot compared is EquipmentSlot.FEET, and the alternative check is
            // wearFeatherTrimFeet. Rows use the keys feather_detail, feather_detail4 and then
            // feather_detail3, in that order. The first row shows the raw count rather than a
            // percentage: a count of 2 gives §a2, and a count of 0 gives a plain 1. The second row
            // is 25% per piece. The third row, present only in the longer list, nests two
            // conditions. With a count of 2 it shows §a50% when the feet check holds and a plain
            // 50% when it does not. With a count of 0 it shows 25%. Its boots label goes green
            // under the same check, and its number is the count or 0.
            if (itemStack.m_41720_() instanceof ArmorItem armorItem && (armorItem.m_266204_().m_266308_() == EquipmentSlot.FEET
                    || AdditionalTrimsUtil.wearFeatherTrimFeet(Minecraft.m_91087_().f_91074_)))
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.feather", 0xECECEC),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.feather_detail", AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) : "1"), AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.feather_detail4", AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.feather_detail3", AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) > 0 ? (AdditionalTrimsUtil.wearFeatherTrimFeet(Minecraft.m_91087_().f_91074_)) ? "§a" + 25 * AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) + "%" : 25 * AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%", (AdditionalTrimsUtil.wearFeatherTrimFeet(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.boots").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.boots")), AdditionalTrimsUtil.wearFeatherTrimFeet(Minecraft.m_91087_().f_91074_) ? AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) : 0, 4)));

            else
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.feather", 0xECECEC),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.feather_detail", AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) : "1"), AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.feather_detail4", AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countFeatherTrim(Minecraft.m_91087_().f_91074_), 4)));
        }
        // prismarine trim
        if (AdditionalTrimsUtil.hasPrismarineTrim(itemStack)) {
            // Mirrors the ender branch, using wearPrismarineTrimHelmet as the alternative to a
            // head-slot item. The longer list adds a helmet row that goes green and reports 1 of 1
            // only while that check holds. The shared first row is 25% per piece, so a count of 4
            // shows §a100% paired with 4 and 4, and a count of 0 shows a plain 25%.
            if (itemStack.m_41720_() instanceof ArmorItem armorItem && (armorItem.m_266204_().m_266308_() == EquipmentSlot.HEAD
                    || AdditionalTrimsUtil.wearPrismarineTrimHelmet(Minecraft.m_91087_().f_91074_)))
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.prismarine", 0x416E97),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.prismarine_detail", AdditionalTrimsUtil.countPrismarineTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countPrismarineTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countPrismarineTrim(Minecraft.m_91087_().f_91074_), 4),
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.prismarine_detail2", (AdditionalTrimsUtil.wearPrismarineTrimHelmet(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.helmet").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.helmet")), AdditionalTrimsUtil.wearPrismarineTrimHelmet(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1)));

            else
                TooltipHelper.addEffectTooltip(event,
                        TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.prismarine", 0x416E97),
                        TooltipHelper.tooltipDetailsList(
                                TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.prismarine_detail", AdditionalTrimsUtil.countPrismarineTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countPrismarineTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countPrismarineTrim(Minecraft.m_91087_().f_91074_), 4)));
        }
        // spider trim
        if (AdditionalTrimsUtil.hasSpiderTrim(itemStack)) {
            // Spider has no slot branch, so both rows always appear. The first row scales by 25
            // per piece. A count of 1 yields §a25%, which differs from the count-0 fallback of 25%
            // only by the green code and the number passed beside it, 1 instead of 0. The second
            // row goes green and reports 1 of 1 only when fullSpiderTrim holds.
            TooltipHelper.addEffectTooltip(event,
                    TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.spider", 0x11A036),
                    TooltipHelper.tooltipDetailsList(
                            TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.spider_detail", AdditionalTrimsUtil.countSpiderTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countSpiderTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countSpiderTrim(Minecraft.m_91087_().f_91074_), 4),
                            TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.spider_detail2", (AdditionalTrimsUtil.fullSpiderTrim(Minecraft.m_91087_().f_91074_)) ? Component.m_237115_("tooltip.upgradedadditionaltrims.full").m_130940_(ChatFormatting.GREEN) : Component.m_237115_("tooltip.upgradedadditionaltrims.full")), AdditionalTrimsUtil.fullSpiderTrim(Minecraft.m_91087_().f_91074_) ? 1 : 0, 1)));
        }
        // wither trim
        if (AdditionalTrimsUtil.hasWitherTrim(itemStack)) {
            // Wither gets a single row, with no full or slot row. It scales by 25 per piece with
            // the same fallback, so a count of 3 gives §a75% paired with 3 and 4, and a count of 0
            // gives a plain 25% paired with 0 and 4.
            TooltipHelper.addEffectTooltip(event,
                    TooltipHelper.tooltipTrim("tooltip.upgradedadditionaltrims.wither", 0x625859),
                    TooltipHelper.tooltipDetailsList(
                            TooltipHelper.tooltipDetailTrim(Component.m_237110_("tooltip.upgradedadditionaltrims.wither_detail", AdditionalTrimsUtil.countWitherTrim(Minecraft.m_91087_().f_91074_) > 0 ? "§a" + 25 * AdditionalTrimsUtil.countWitherTrim(Minecraft.m_91087_().f_91074_) + "%" : "25%"), AdditionalTrimsUtil.countWitherTrim(Minecraft.m_91087_().f_91074_), 4)));
        }
    }

}
