// Stand-in for SpigetUpdate: the Spiget server can't be reached here, so the resource's newest
// version comes from the system property spiget.latest.
package org.inventivetalent.update.spiget;

import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.update.spiget.comparator.VersionComparator;

public class SpigetUpdate {
    private final JavaPlugin plugin;
    private final int resourceId;
    private VersionComparator versionComparator;

    public SpigetUpdate(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void setVersionComparator(VersionComparator versionComparator) {
        this.versionComparator = versionComparator;
    }

    /**
     * Unlike SpigetUpdate, which queries the Spiget service asynchronously, this stub calls the
     * callback at once on the caller's thread.
     */
    public void checkForUpdate(UpdateCallback callback) {
        String latest = System.getProperty("spiget.latest");
        String current = String.valueOf(plugin.getDescription().get("version"));
        if (latest != null && versionComparator.isNewer(current, latest)) {
            callback.updateAvailable(latest, "https://api.spiget.org/v2/resources/" + resourceId + "/download", true);
        } else {
            callback.upToDate();
        }
    }
}
