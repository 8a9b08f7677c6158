// Stand-in of the Curios API: each entity's curio slots, filled by the host (none by default).
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class CuriosApi {
    private static final CuriosApi HELPER = new CuriosApi();
    public final Map<LivingEntity, IItemHandlerModifiable> equipped = new WeakHashMap<>();

    public static CuriosApi getCuriosHelper() { return HELPER; }

    /**
     * Never empty, unlike Curios for capability-less entities.
     */
    public Optional<IItemHandlerModifiable> getEquippedCurios(LivingEntity entity) { return Optional.of(equipped.computeIfAbsent(entity, e -> new ItemStackHandler(0))); }
}
