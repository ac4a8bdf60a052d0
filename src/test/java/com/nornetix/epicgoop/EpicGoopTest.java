package com.nornetix.epicgoop;

import static org.junit.jupiter.api.Assertions.*;

import absolutelyaya.goop.api.GoopInitializer;
import absolutelyaya.goop.api.emitter.DamageGoopEmitter;
import absolutelyaya.goop.api.emitter.GoopEmitterRegistry;
import absolutelyaya.goop.registries.TagRegistry;
import com.mojang.brigadier.CommandDispatcher;
import com.nornetix.epicgoop.commands.EpicGoopCommand;
import com.nornetix.epicgoop.network.ConfigUpdatePacket;
import com.nornetix.epicgoop.network.NetworkHandler;
import com.nornetix.epicgoop.util.ParticleVisibility;
import com.nornetix.epicgoop.util.ParticleVisibilityDrop;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job through the mod's own classes, joined as Forge, the server and Goop join them. */
class EpicGoopTest {
    static final Path CONFIG = Path.of("config", "epicgoop-client.toml");
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    static final Vec3 PLAYER_POSITION = new Vec3(0, 64, 0);

    @BeforeAll
    static void loadMod() {
        FMLEnvironment.dist = Dist.CLIENT;
        new Epicgoop();
        ServiceLoader.load(GoopInitializer.class).forEach(GoopInitializer::registerGoopEmitters);
        EpicGoopCommand.onRegisterCommands(new RegisterCommandsEvent(DISPATCHER));
    }

    static DamageGoopEmitter.Goop hit(String mob, float amount, DamageSource source) {
        DamageGoopEmitter emitter = GoopEmitterRegistry.getEmitters(
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("minecraft", mob))).get(0);
        return emitter.emit(new LivingEntity(new Vec3(3, 64, 4)), new DamageGoopEmitter.DamageData(source, amount));
    }

    static DamageSource physical(Vec3 from) {
        return new DamageSource(from, TagRegistry.PHYSICAL);
    }

    static void assertVelocity(Vector4f expected, DamageGoopEmitter.Goop goop) {
        assertTrue(goop.velocity().equals(expected, 1e-4f), goop.velocity().toString());
    }

    @Test
    void modLoadRegistersTheClientConfigOnTheClientOnly() throws Exception {
        Files.deleteIfExists(CONFIG);
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new Epicgoop();
        assertFalse(Files.exists(CONFIG));

        FMLEnvironment.dist = Dist.CLIENT;
        new Epicgoop();
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("particlesVisible = false") && saved.contains("dropVisible = false"), saved);
        assertFalse(ParticleVisibility.isVisible());
        assertFalse(ParticleVisibilityDrop.isVisible());
    }

    @Test
    void hurtMobsBleedTheirGoop() {
        DamageGoopEmitter.Goop red = hit("zombie", 10, physical(PLAYER_POSITION));
        assertEquals(0x940904, red.color());
        assertVelocity(new Vector4f(0.5f, 0, 0.6667f, 0.5f), red);
        assertEquals(5, red.drops());
        assertEquals(0.4f, red.size(), 1e-6f);

        DamageGoopEmitter.Goop dark = hit("spider", 30, new DamageSource(null));
        assertEquals(0x6B0804, dark.color());
        assertEquals(0, dark.drops());
        assertEquals(0.7f, dark.size(), 1e-6f);
    }

    @Test
    void goopFollowsTheHitsRules() {
        // straight up from below: y gets 1.2 times the power, and 12 damage is full power
        assertVelocity(new Vector4f(0, 1.2f, 0, 0.6f), hit("zombie", 12, physical(new Vec3(3, 60, 4))));
        // the lower clamps
        DamageGoopEmitter.Goop weak = hit("zombie", 1, physical(PLAYER_POSITION));
        assertVelocity(new Vector4f(0.12f, 0, 0.16f, 0.1f), weak);
        assertEquals(2, weak.drops());
        assertEquals(0.2f, weak.size(), 1e-6f);
        // the upper clamps
        DamageGoopEmitter.Goop strong = hit("spider", 100, physical(PLAYER_POSITION));
        assertVelocity(new Vector4f(0.6f, 0, 0.8f, 0.8f), strong);
        assertEquals(10, strong.drops());
        // damage outside goop:physical drops nothing
        assertEquals(0, hit("zombie", 10, new DamageSource(PLAYER_POSITION)).drops());
        // no source position: a random splash
        for (String mob : new String[] {"zombie", "spider"}) {
            Vector4f splash = hit(mob, 10, physical(null)).velocity();
            assertTrue(Math.abs(splash.x) <= 0.5f && Math.abs(splash.z) <= 0.5f, splash.toString());
            assertTrue(splash.y >= 0 && splash.y < 0.5f && splash.w == 0.5f, splash.toString());
        }
    }

    @Test
    void commandSendsThePlayerTheSetting() {
        ParticleVisibility.setVisible(false);
        ParticleVisibilityDrop.setVisible(true);
        List<Component> chat = new ArrayList<>();
        CommandSourceStack player = new CommandSourceStack(new ServerPlayer(PLAYER_POSITION), 0, chat::add);

        assertEquals(1, DISPATCHER.execute("epicgoop ground on", player));
        assertEquals("地面血迹效果: §a开启", chat.get(0).text());
        assertTrue(ParticleVisibility.isVisible());
        DISPATCHER.execute("epicgoop drop off", player);
        assertEquals("血液飞溅效果: §c关闭", chat.get(1).text());
        assertFalse(ParticleVisibilityDrop.isVisible());

        CommandSourceStack console = new CommandSourceStack(null, 4, chat::add);
        assertEquals(1, DISPATCHER.execute("epicgoop ground off", console));
        assertTrue(ParticleVisibility.isVisible());
        assertEquals(2, chat.size());
    }

    @Test
    void packetSetsTheMatchingFlagOnly() {
        ParticleVisibility.setVisible(false);
        ParticleVisibilityDrop.setVisible(false);
        PacketDistributor.PacketTarget player = PacketDistributor.PLAYER.with(() -> new ServerPlayer(PLAYER_POSITION));

        NetworkHandler.INSTANCE.send(player, new ConfigUpdatePacket(ConfigUpdatePacket.ConfigType.GROUND, true));
        assertTrue(ParticleVisibility.isVisible());
        assertFalse(ParticleVisibilityDrop.isVisible());
        NetworkHandler.INSTANCE.send(player, new ConfigUpdatePacket(ConfigUpdatePacket.ConfigType.DROP, true));
        NetworkHandler.INSTANCE.send(player, new ConfigUpdatePacket(ConfigUpdatePacket.ConfigType.GROUND, false));
        assertFalse(ParticleVisibility.isVisible());
        assertTrue(ParticleVisibilityDrop.isVisible());
    }

    @Test
    void toggleFlipsAndSavesEachFlag() throws Exception {
        boolean ground = ParticleVisibility.isVisible();
        boolean drop = ParticleVisibilityDrop.isVisible();
        ParticleVisibility.toggle();
        assertEquals(!ground, ParticleVisibility.isVisible());
        assertTrue(Files.readString(CONFIG).contains("particlesVisible = " + !ground));
        ParticleVisibilityDrop.toggle();
        assertEquals(!drop, ParticleVisibilityDrop.isVisible());
        assertTrue(Files.readString(CONFIG).contains("dropVisible = " + !drop));
    }
}
