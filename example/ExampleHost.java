// The start: plays Forge, the integrated server with one player, and Goop; reads lines from standard input.
import absolutelyaya.goop.api.GoopInitializer;
import absolutelyaya.goop.api.emitter.DamageGoopEmitter;
import absolutelyaya.goop.api.emitter.GoopEmitterRegistry;
import absolutelyaya.goop.registries.TagRegistry;
import com.mojang.brigadier.CommandDispatcher;
import com.nornetix.epicgoop.Epicgoop;
import com.nornetix.epicgoop.commands.EpicGoopCommand;
import com.nornetix.epicgoop.util.ParticleVisibility;
import com.nornetix.epicgoop.util.ParticleVisibilityDrop;

import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.ServiceLoader;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;

import org.joml.Vector4f;

/**
 * Turns each input line into a hit, a flag toggle or a command; EpicGoopTest reuses load, hurt and
 * PLAYER.
 */
public class ExampleHost {
    /**
     * The victim in hurt stands at (3, 64, 4), so the offset from this source to it is (3, 0, 4),
     * length 5.
     */
    static final Vec3 PLAYER = new Vec3(0, 64, 0);

    /**
     * Epicgoop is constructed before the initializers fill the static GoopEmitterRegistry and
     * before the commands go into a new dispatcher; a second call re-runs the initializers on the
     * same registry.
     */
    static CommandDispatcher<CommandSourceStack> load() {
        new Epicgoop();
        ServiceLoader.load(GoopInitializer.class).forEach(GoopInitializer::registerGoopEmitters);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        EpicGoopCommand.onRegisterCommands(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    static List<DamageGoopEmitter.Goop> hurt(String id, float amount, DamageSource source) {
        // A bare name gets the minecraft namespace; the limit of 2 keeps later colons in the path,
        // so a:b:c gives a and b:c.
        String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
        // An unknown id such as cow falls back to pig, for which the tests expect no goop.
        List<DamageGoopEmitter> emitters = GoopEmitterRegistry.getEmitters(
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(parts[0], parts[1])));
        DamageGoopEmitter.DamageData data = new DamageGoopEmitter.DamageData(source, amount);
        // One Goop per emitter, in registration order, all for a new victim at (3, 64, 4).
        return emitters.stream().map(emitter -> emitter.emit(new LivingEntity(new Vec3(3, 64, 4)), data)).toList();
    }

    public static void main(String[] args) {
        CommandDispatcher<CommandSourceStack> dispatcher = load();
        CommandSourceStack console = new CommandSourceStack(null, 4, message -> System.out.println(message.text()));
        CommandSourceStack player = new CommandSourceStack(new ServerPlayer(PLAYER), 0, console.output());
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            // A blank line gives the single word "", which the dispatcher rejects, printing error:
            // Unknown or incomplete command.
            String[] words = line.split("\\s+");
            try {
                // With fewer than three words, hurt zombie is run as a console command instead.
                if (words[0].equals("hurt") && words.length >= 3) {
                    // Only an exact fourth word magic drops the position and the physical tag.
                    boolean magic = words.length > 3 && words[3].equals("magic");
                    List<DamageGoopEmitter.Goop> goops = hurt(words[1], Float.parseFloat(words[2]),
                            magic ? new DamageSource(null) : new DamageSource(PLAYER, TagRegistry.PHYSICAL));
                    if (goops.isEmpty()) {
                        System.out.println("no goop for " + words[1]);
                    }
                    for (DamageGoopEmitter.Goop goop : goops) {
                        Vector4f v = goop.velocity();
                        // Locale.ROOT keeps the decimal point a dot whatever the default locale.
                        System.out.printf(Locale.ROOT, "goop 0x%06X velocity (%.4f, %.4f, %.4f, %.4f) drops %d size %.2f%n",
                                goop.color(), v.x, v.y, v.z, v.w, goop.drops(), goop.size());
                    }
                    // Hits and console commands skip the flag line; toggles and slash commands
                    // print it.
                    continue;
                } else if (line.equals("toggle ground")) {
                    ParticleVisibility.toggle();
                } else if (line.equals("toggle drop")) {
                    ParticleVisibilityDrop.toggle();
                } else if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), player);
                } else {
                    dispatcher.execute(line, console);
                    continue;
                }
                System.out.println("ground=" + ParticleVisibility.isVisible() + " drop=" + ParticleVisibilityDrop.isVisible());
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
