/*
 * Mod entry point: construction registers the config-sync network message first, then registers
 * the client config spec under its own file name, but only when running on the client side.
 */
package com.nornetix.epicgoop;

import com.nornetix.epicgoop.config.ModConfigs;
import com.nornetix.epicgoop.network.NetworkHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(Epicgoop.MODID)
public class Epicgoop {
    public static final String MODID = "epicgoop";
    public Epicgoop() {
            // This runs before the client check, so the message is registered on both sides; the
            // server-side command sends it.
            NetworkHandler.register(); // 注册网络系统
            // 仅客户端注册配置
            if (FMLEnvironment.dist.isClient()) {
                ModLoadingContext.get().registerConfig(
                        ModConfig.Type.CLIENT,
                        ModConfigs.SPEC,
                        "epicgoop-client.toml" // 客户端配置文件名
                );
            }
       }
    }
