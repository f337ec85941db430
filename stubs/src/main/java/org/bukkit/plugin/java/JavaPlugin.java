// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Logger getLogger() {
        return Logger.getLogger((String) description.get("name"));
    }

    /** The plug-in's plugin.yml. */
    public Map<String, Object> getDescription() {
        // Bukkit returns a PluginDescriptionFile here, not the raw plugin.yml map.
        return description;
    }
}
