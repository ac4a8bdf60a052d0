// Stand-in for Minecraft's EntityType: the mobs the mod names, as minecraft:<name>.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these ten ids are registered, unlike Minecraft's full list, so any other name resolves to
 * pig here.
 */
public class EntityType<T> {
    public static final EntityType<?> f_20492_ = register("villager");
    public static final EntityType<?> f_20532_ = register("player");
    public static final EntityType<?> f_20501_ = register("zombie");
    public static final EntityType<?> f_20511_ = register("piglin");
    public static final EntityType<?> f_20531_ = register("zombified_piglin");
    public static final EntityType<?> f_20512_ = register("piglin_brute");
    public static final EntityType<?> f_20513_ = register("pillager");
    public static final EntityType<?> f_20493_ = register("vindicator");
    public static final EntityType<?> f_20479_ = register("spider");
    public static final EntityType<?> f_20510_ = register("pig");

    private static EntityType<?> register(String name) {
        return BuiltInRegistries.f_256780_.register(new ResourceLocation("minecraft", name), new EntityType<>());
    }
}
