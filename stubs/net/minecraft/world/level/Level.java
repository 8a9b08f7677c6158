// Stand-in of Minecraft's level: its side, fluids, biome, heights, spawn point and entities, set by the host.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FluidState;

public class Level {
    public final boolean f_46443_;
    public final Map<BlockPos, FluidState> fluids = new HashMap<>();
    public Holder biome = new Holder(new ResourceKey("minecraft:plains"));
    public int minBuildHeight = -64;
    public BlockPos spawn = new BlockPos(0, 64, 0);
    public final Map<Integer, LivingEntity> entities = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public FluidState m_6425_(BlockPos pos) { return fluids.getOrDefault(pos, FluidState.EMPTY); }
    /**
     * Gives one biome for every position, where Minecraft gives the biome at that position.
     */
    public Holder m_204166_(BlockPos pos) { return biome; }
    public int m_141937_() { return minBuildHeight; }
}
