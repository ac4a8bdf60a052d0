/*
 * Carries a single toggle, naming which setting and its new state, and applies it on the receiving
 * side. encode writes the enum and then the boolean, and decode must read them back in that same
 * order. handle queues the config write through enqueueWork and marks the packet handled right
 * away.
 */
package com.nornetix.epicgoop.network;

import com.nornetix.epicgoop.config.ModConfigs;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ConfigUpdatePacket {
    private final ConfigType type;
    private final boolean enabled;

    public enum ConfigType { GROUND, DROP }

    public ConfigUpdatePacket(ConfigType type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public static void encode(ConfigUpdatePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.type);
        buf.writeBoolean(msg.enabled);
    }

    public static ConfigUpdatePacket decode(FriendlyByteBuf buf) {
        return new ConfigUpdatePacket(
                buf.m_130066_(ConfigType.class),
                buf.readBoolean()
        );
    }

    public static void handle(ConfigUpdatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // GROUND maps to PARTICLES_VISIBLE and DROP maps to DROP_VISIBLE; each change goes
            // through the config value's set.
            switch(msg.type) {
                case GROUND:
                    ModConfigs.PARTICLES_VISIBLE.set(msg.enabled);
                    break;
                case DROP:
                    ModConfigs.DROP_VISIBLE.set(msg.enabled);
                    break;
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
