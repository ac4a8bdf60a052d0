/*
 * Owns the mod's config_sync channel and registers its single message type. Both acceptance checks
 * require the other side to report exactly PROTOCOL_VERSION, so connections with any other version
 * string are refused.
 */
package com.nornetix.epicgoop.network;

import com.nornetix.epicgoop.Epicgoop;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Epicgoop.MODID, "config_sync"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Index 0 identifies ConfigUpdatePacket on the wire and must match on client and server.
        INSTANCE.registerMessage(0,
                ConfigUpdatePacket.class,
                ConfigUpdatePacket::encode,
                ConfigUpdatePacket::decode,
                ConfigUpdatePacket::handle);
    }
}
