// Replacement of the maker's rescue teleport: to the level's spawn point, with fall and motion cleared.
package com.talledor.upgradedcore.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class SaveTP {
    public static boolean saveTP(LivingEntity entity, boolean flag) {
        BlockPos spawn = entity.m_9236_().spawn;
        if (spawn == null) return false;
        entity.position = new Vec3(spawn.x() + 0.5D, spawn.y(), spawn.z() + 0.5D);
        entity.f_19789_ = 0F;
        entity.m_20256_(new Vec3(0, 0, 0));
        return true;
    }
}
