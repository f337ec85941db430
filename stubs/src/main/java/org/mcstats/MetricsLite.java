// Stand-in for MCStats' metrics: the service can't be reached here, so nothing is sent.
package org.mcstats;

import java.io.IOException;
import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
    public MetricsLite(JavaPlugin plugin) throws IOException {
    }
}
