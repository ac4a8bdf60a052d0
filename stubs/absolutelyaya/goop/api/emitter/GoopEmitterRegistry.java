// Stand-in for Goop's GoopEmitterRegistry: the emitters of each entity type, read by Goop's damage hook.
package absolutelyaya.goop.api.emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class GoopEmitterRegistry {
    private static final Map<EntityType<?>, List<DamageGoopEmitter>> EMITTERS = new HashMap<>();

    public static void registerEmitter(EntityType<?> type, DamageGoopEmitter emitter) {
        EMITTERS.computeIfAbsent(type, key -> new ArrayList<>()).add(emitter);
    }

    public static List<DamageGoopEmitter> getEmitters(EntityType<?> type) {
        return EMITTERS.getOrDefault(type, List.of());
    }
}
