/*
 * Gives static access to the PARTICLES_VISIBLE config flag for reading it, setting it and flipping
 * it.
 */
package com.nornetix.epicgoop.util;

import com.nornetix.epicgoop.config.ModConfigs;

public class ParticleVisibility {

    public static boolean isVisible() {
        return ModConfigs.PARTICLES_VISIBLE.get();
    }

    public static void setVisible(boolean visible) {
        ModConfigs.PARTICLES_VISIBLE.set(visible);
        // Each set is saved at once, so the new value is written out.
        ModConfigs.PARTICLES_VISIBLE.save();
    }

    public static void toggle() {
        setVisible(!isVisible());
    }
}
