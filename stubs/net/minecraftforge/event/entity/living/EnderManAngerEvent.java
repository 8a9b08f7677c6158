// Stand-in of Forge's event fired before an enderman gets angry at a player.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EnderManAngerEvent extends LivingEvent {
    private final Player player;

    public EnderManAngerEvent(LivingEntity enderman, Player player) { super(enderman); this.player = player; }

    public Player getPlayer() { return player; }
}
