// Stand-in for Minecraft's Registry: entries kept under their ids.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        entries.put(id, value);
        return value;
    }

    /** get(id): null for an id nobody registered, such as a mob of a mod that is not installed. */
    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }
}
