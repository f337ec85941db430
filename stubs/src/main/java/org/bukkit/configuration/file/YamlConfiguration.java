// Stand-in for Bukkit's YamlConfiguration: a flat YAML file read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Map<String, Object> loaded = new Yaml().load(reader);
                if (loaded != null) {
                    configuration.values.putAll(loaded);
                }
            } catch (IOException e) {
                // Bukkit's loadConfiguration logs a read error and returns an empty configuration;
                // this stub throws.
                throw new UncheckedIOException(e);
            }
        }
        return configuration;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /** The loaded value, else the default, else null. */
    public String getString(String path) {
        // Paths are flat keys here, while Bukkit splits them at dots into nested sections.
        return Objects.toString(values.containsKey(path) ? values.get(path) : defaults.get(path), null);
    }

    /** Writes the loaded values, not the defaults. */
    public void save(File file) throws IOException {
        Files.createDirectories(file.getAbsoluteFile().toPath().getParent());
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(values, writer);
        }
    }
}
