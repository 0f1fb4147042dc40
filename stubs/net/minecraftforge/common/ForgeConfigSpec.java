/* Stand-in for Forge's ForgeConfigSpec: typed values under sections, read from and written to TOML by the served night-config. */
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file; missing or invalid values get their defaults, and the file is written when any did. */
    public void load(Path file) throws IOException {
        CommentedConfig read = TomlFormat.newConfig();
        boolean corrected = !Files.exists(file);
        if (!corrected) {
            try (Reader reader = Files.newBufferedReader(file)) {
                read = new TomlParser().parse(reader);
            }
        }
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(read.get(value.path))) {
                // Any value that fails its check is reset to its default. Forge instead clamps an
                // out-of-range number to the nearer bound.
                read.set(value.path, value.defaultValue);
                corrected = true;
            }
            if (value.comment != null) read.setComment(value.path, " " + value.comment);
        }
        if (corrected) {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                new TomlWriter().write(read, writer);
            }
        }
        this.config = read;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            // A pending comment is left for the next value defined. Forge attaches it to the
            // pushed section and clears it.
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return define(path, defaultValue, value -> defaultValue.getClass().isInstance(value));
        }

        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
            return define(path, defaultValue, value -> value instanceof Integer number && number >= min && number <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return define(path, defaultValue, value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            List<String> fullPath = new ArrayList<>(currentPath);
            // A dotted name stays a single key here, while Forge splits paths on dots in both push
            // and define.
            fullPath.add(path);
            ConfigValue<T> value = new ConfigValue<>(fullPath, defaultValue, comment, validator);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> validator;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // Before load, this returns the default. Forge's get throws IllegalStateException when
            // the config has not been loaded.
            Object value = spec.config == null ? null : spec.config.get(path);
            return validator.test(value) ? (T) value : defaultValue;
        }
    }
}
