// Stand-in for Forge's ForgeConfigSpec: boolean settings kept in a TOML file through night-config.
package net.minecraftforge.common;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final CommentedConfig defaults = CommentedConfig.inMemory();
    private CommentedFileConfig config;

    public void load(Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        for (String key : defaults.valueMap().keySet()) {
            if (config.add(key, defaults.get(key))) {
                config.setComment(key, defaults.getComment(key));
            }
        }
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            spec.defaults.set(key, defaultValue);
            // The comment carries over to later keys here; Forge clears it after each define.
            spec.defaults.setComment(key, comment);
            return spec.new BooleanValue(key);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public class BooleanValue {
        private final String key;

        BooleanValue(String key) {
            this.key = key;
        }

        public Boolean get() {
            // Before load this hits a null config; Forge throws IllegalStateException instead.
            return config.get(key);
        }

        public void set(Boolean value) {
            config.set(key, value);
        }

        public void save() {
            config.save();
        }
    }
}
