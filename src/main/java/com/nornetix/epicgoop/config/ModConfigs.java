/*
 * Builds the client config spec once in a static block, with two boolean toggles that both default
 * to off. Epicgoop registers SPEC, and ConfigUpdatePacket writes the two values.
 */
package com.nornetix.epicgoop.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfigs {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue PARTICLES_VISIBLE;
    public static final ForgeConfigSpec.BooleanValue DROP_VISIBLE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // The GROUND command type sets this value, and DROP sets DROP_VISIBLE.
        PARTICLES_VISIBLE = builder
                .comment("地面血迹效果")
                .define("particlesVisible", false);

        DROP_VISIBLE = builder
                .comment("血液飞溅效果")
                .define("dropVisible", false);

        SPEC = builder.build();
    }
}
