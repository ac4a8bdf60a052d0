// Stand-in for Goop's DamageGoopEmitter: turns a hit into the goop that Goop sends to clients.
package absolutelyaya.goop.api.emitter;

import java.util.function.BiFunction;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector4f;

public record DamageGoopEmitter(BiFunction<LivingEntity, DamageData, Integer> color,
        BiFunction<LivingEntity, DamageData, Vector4f> velocity,
        BiFunction<LivingEntity, DamageData, Integer> amount,
        BiFunction<LivingEntity, DamageData, Float> size) {

    public Goop emit(LivingEntity entity, DamageData data) {
        return new Goop(color.apply(entity, data), velocity.apply(entity, data),
                amount.apply(entity, data), size.apply(entity, data));
    }

    public record DamageData(DamageSource source, float amount) {
    }

    public record Goop(int color, Vector4f velocity, int drops, float size) {
    }
}
