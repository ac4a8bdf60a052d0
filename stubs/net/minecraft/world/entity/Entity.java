// Stand-in for Minecraft's Entity: a position and a random source.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Vec3 position;
    private final RandomSource random = new Random()::nextFloat;

    public Entity(Vec3 position) {
        this.position = position;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public RandomSource m_217043_() {
        return random;
    }
}
