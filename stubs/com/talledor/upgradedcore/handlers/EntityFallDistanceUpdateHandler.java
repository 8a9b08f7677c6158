// Replacement of the maker's fall distance message: the server's entity with the client's id takes the distance.
package com.talledor.upgradedcore.handlers;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityFallDistanceUpdateHandler {
    // The server level that this client's messages reach, set by the host.
    public static Level serverLevel;

    public static void EntityFallDistanceUpdate(int id, float distance) {
        LivingEntity entity = serverLevel == null ? null : serverLevel.entities.get(id);
        if (entity != null) entity.f_19789_ = distance;
    }
}
