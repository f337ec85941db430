// Stand-in for bStats' metrics: the service can't be reached here, so nothing is sent.
package org.bstats;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
    public MetricsLite(JavaPlugin plugin) {
    }
}
