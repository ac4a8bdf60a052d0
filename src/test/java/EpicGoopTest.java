/*
 * Checks that the client config file appears only on the client side, that hurt mobs emit goop of
 * the expected colour, velocity, drops and size, that the command and the packet each set only
 * their own flag, and that a toggle is saved at once. The flags, the config file and the
 * dispatcher are shared static state, so the command, packet and toggle tests set both flags
 * first.
 */
import static org.junit.jupiter.api.Assertions.*;

import absolutelyaya.goop.api.emitter.DamageGoopEmitter;
import absolutelyaya.goop.registries.TagRegistry;
import com.mojang.brigadier.CommandDispatcher;
import com.nornetix.epicgoop.Epicgoop;
import com.nornetix.epicgoop.network.ConfigUpdatePacket;
import com.nornetix.epicgoop.network.NetworkHandler;
import com.nornetix.epicgoop.util.ParticleVisibility;
import com.nornetix.epicgoop.util.ParticleVisibilityDrop;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

class EpicGoopTest {
    static final Path CONFIG = Path.of("config", "epicgoop-client.toml");
    /**
     * Loaded once at class initialization, so Epicgoop, the emitters and the commands exist before
     * any test runs.
     */
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = ExampleHost.load();
    static final Vec3 PLAYER = ExampleHost.PLAYER;

    /**
     * Returns only the first emitter's goop; for a mob with no emitters, such as pig, get(0)
     * throws, so that case calls hurt directly.
     */
    static DamageGoopEmitter.Goop hit(String mob, float amount, Vec3 from, boolean physical) {
        return ExampleHost.hurt(mob, amount,
                physical ? new DamageSource(from, TagRegistry.PHYSICAL) : new DamageSource(from)).get(0);
    }

    static void assertGoop(float x, float y, float z, float w, int drops, float size, DamageGoopEmitter.Goop goop) {
        // JOML's equals with a delta lets each component differ by up to 1e-4, so rounded
        // expectations such as 0.6667 still match.
        assertTrue(goop.velocity().equals(new Vector4f(x, y, z, w), 1e-4f), goop.velocity().toString());
        assertEquals(drops, goop.drops());
        assertEquals(size, goop.size(), 1e-6f);
    }

    static String flags() {
        return ParticleVisibility.isVisible() + " " + ParticleVisibilityDrop.isVisible();
    }

    @Test
    void modLoadRegistersTheClientConfigOnTheClientOnly() throws Exception {
        Files.deleteIfExists(CONFIG);
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new Epicgoop();
        assertFalse(Files.exists(CONFIG));
        FMLEnvironment.dist = Dist.CLIENT;
        new Epicgoop();
        assertEquals("false false", flags());
        assertTrue(Files.readString(CONFIG).contains("dropVisible = false"));
    }

    @Test
    void hurtMobsBleedTheirGoop() {
        DamageGoopEmitter.Goop red = hit("zombie", 10, PLAYER, true);
        assertEquals(0x940904, red.color());
        // x and z keep the 3:4 ratio of the offset (3, 0, 4) from PLAYER to the victim.
        assertGoop(0.5f, 0, 0.6667f, 0.5f, 5, 0.4f, red);
        assertEquals(0x6B0804, hit("spider", 10, PLAYER, true).color());
        assertEquals(List.of(), ExampleHost.hurt("pig", 10, new DamageSource(null)));
    }

    @Test
    void goopFollowsTheHitsRules() {
        // The source is straight below the victim, so the push is all upward; against the hit of
        // 10 above, w, drops and size grow from 0.5, 5, 0.4 to 0.6, 6, 0.48.
        assertGoop(0, 1.2f, 0, 0.6f, 6, 0.48f, hit("zombie", 12, new Vec3(3, 60, 4), true));
        assertGoop(0.12f, 0, 0.16f, 0.1f, 2, 0.2f, hit("zombie", 1, PLAYER, true));
        assertGoop(0.6f, 0, 0.8f, 0.8f, 10, 0.7f, hit("spider", 100, PLAYER, true));
        assertEquals(0, hit("zombie", 10, PLAYER, false).drops());
        // A null source position makes the direction random, so only bounds are checked; w stays
        // 0.5 as in the hit of 10 above.
        Vector4f splash = hit("zombie", 10, null, true).velocity();
        assertTrue(Math.abs(splash.x) <= 0.5f && splash.y >= 0 && splash.y < 0.5f
                && Math.abs(splash.z) <= 0.5f && splash.w == 0.5f, splash.toString());
    }

    @Test
    void commandSendsThePlayerTheSetting() {
        ParticleVisibility.setVisible(false);
        ParticleVisibilityDrop.setVisible(true);
        List<Component> chat = new ArrayList<>();
        CommandSourceStack player = new CommandSourceStack(new ServerPlayer(PLAYER), 0, chat::add);
        assertEquals(1, DISPATCHER.execute("epicgoop ground on", player));
        DISPATCHER.execute("epicgoop drop off", player);
        // From the console the command still returns 1, yet the chat and flag checks below show it
        // changes no flag and sends no message.
        assertEquals(1, DISPATCHER.execute("epicgoop ground off", new CommandSourceStack(null, 4, chat::add)));
        assertEquals(List.of(Component.m_237113_("地面血迹效果: §a开启"), Component.m_237113_("血液飞溅效果: §c关闭")), chat);
        assertEquals("true false", flags());
    }

    @Test
    void packetSetsTheMatchingFlagOnly() {
        ParticleVisibility.setVisible(false);
        ParticleVisibilityDrop.setVisible(false);
        // The stub target ignores its supplier, and send runs the handler at once, so the flags
        // can be read right after.
        PacketDistributor.PacketTarget player = PacketDistributor.PLAYER.with(() -> new ServerPlayer(PLAYER));
        NetworkHandler.INSTANCE.send(player, new ConfigUpdatePacket(ConfigUpdatePacket.ConfigType.GROUND, true));
        assertEquals("true false", flags());
        NetworkHandler.INSTANCE.send(player, new ConfigUpdatePacket(ConfigUpdatePacket.ConfigType.DROP, true));
        assertEquals("true true", flags());
    }

    @Test
    void toggleFlipsAndSavesEachFlag() throws Exception {
        ParticleVisibility.setVisible(false);
        ParticleVisibilityDrop.setVisible(true);
        ParticleVisibility.toggle();
        assertTrue(Files.readString(CONFIG).contains("particlesVisible = true"));
        ParticleVisibilityDrop.toggle();
        assertTrue(Files.readString(CONFIG).contains("dropVisible = false"));
    }
}
