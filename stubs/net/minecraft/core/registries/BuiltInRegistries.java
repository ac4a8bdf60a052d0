// Stand-in for Minecraft's BuiltInRegistries: the entity-type registry.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new HashMap<>();

        public <V extends T> V register(ResourceLocation id, V value) {
            entries.put(id, value);
            return value;
        }

        public T m_7745_(ResourceLocation id) {
            return entries.getOrDefault(id, entries.get(new ResourceLocation("minecraft", "pig")));
        }
    }
}
