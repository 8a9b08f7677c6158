// Replacement of the maker's vanilla trim checks: worn pieces with the netherite trim material.
package com.talledor.upgradedtrims.utils.check;

import com.talledor.upgradedcore.utils.TrimUtil;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;

public class TrimsUtil {
    public static final ResourceKey NETHERITE = new ResourceKey("minecraft:netherite");

    public static int countNetheriteTrim(LivingEntity entity) { return TrimUtil.countTrim(entity, NETHERITE); }
}
