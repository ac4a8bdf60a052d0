/*
 * Works the same way as the particle flag, but on the DROP_VISIBLE config value.
 */
package com.nornetix.epicgoop.util;

import com.nornetix.epicgoop.config.ModConfigs;

public class ParticleVisibilityDrop {
    public static boolean isVisible() {
        return ModConfigs.DROP_VISIBLE.get();
    }

    public static void setVisible(boolean visible) {
        ModConfigs.DROP_VISIBLE.set(visible);
        ModConfigs.DROP_VISIBLE.save();
    }

    public static void toggle() {
        // Inverts the stored value, so two toggles bring back the original state.
        setVisible(!isVisible());
    }
}
