/*
 * Registers the epicgoop command tree, whose ground and drop on/off leaves each call setConfig
 * with a ConfigType and a flag. setConfig sends a ConfigUpdatePacket to the executing player
 * alone, and that player's client applies it to its own config. It then echoes a coloured status
 * line to the player. Nothing is stored on the server, and a source that is not a player gets
 * neither packet nor message.
 */
package com.nornetix.epicgoop.commands;

import com.nornetix.epicgoop.Epicgoop;
import com.nornetix.epicgoop.network.ConfigUpdatePacket;
import com.nornetix.epicgoop.network.NetworkHandler;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

// 命令注册事件
@Mod.EventBusSubscriber(modid = Epicgoop.MODID)
public class EpicGoopCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The four leaves differ only in the type and flag they pass to setConfig.
        dispatcher.register(
                Commands.m_82127_("epicgoop")
                        .requires(source -> source.m_6761_(0)) // 允许玩家执行
                        .then(Commands.m_82127_("ground")
                                .then(Commands.m_82127_("on")
                                        .executes(ctx -> setConfig(ctx.getSource(),
                                                ConfigUpdatePacket.ConfigType.GROUND, true)))
                                .then(Commands.m_82127_("off")
                                        .executes(ctx -> setConfig(ctx.getSource(),
                                                ConfigUpdatePacket.ConfigType.GROUND, false))))
                        .then(Commands.m_82127_("drop")
                                .then(Commands.m_82127_("on")
                                        .executes(ctx -> setConfig(ctx.getSource(),
                                                ConfigUpdatePacket.ConfigType.DROP, true)))
                                .then(Commands.m_82127_("off")
                                        .executes(ctx -> setConfig(ctx.getSource(),
                                                ConfigUpdatePacket.ConfigType.DROP, false))))
        );
    }

    private static int setConfig(CommandSourceStack source,
                                 ConfigUpdatePacket.ConfigType type,
                                 boolean enabled) {
        // Console or command-block sources fail this pattern match and are ignored without
        // feedback. PacketDistributor.PLAYER targets only this player's connection.
        if(source.m_81373_() instanceof ServerPlayer player) {
            NetworkHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new ConfigUpdatePacket(type, enabled)
            );

            // Any type other than GROUND is labelled with the drop-effect text.
            String configName = type == ConfigUpdatePacket.ConfigType.GROUND ? "地面血迹" : "血液飞溅";
            // The § codes colour "on" green and "off" red. The false flag keeps the change from
            // being broadcast to other operators.
            source.m_288197_(() ->
                            Component.m_237113_(configName + "效果: " +
                                    (enabled ? "§a开启" : "§c关闭")),
                    false
            );
        }
        // The command reports success in every case, including non-player sources that received no
        // packet.
        return 1;
    }
}
