// Stand-in for Forge's ModLoadingContext: registers a mod's config and loads it from config/<file name>.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Loads immediately; Forge defers config loading.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        Path folder = Path.of("config");
        folder.toFile().mkdirs();
        spec.load(folder.resolve(fileName));
    }
}
