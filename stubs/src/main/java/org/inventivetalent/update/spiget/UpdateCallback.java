// Stand-in for SpigetUpdate's callback: told the outcome of an update check.
package org.inventivetalent.update.spiget;

public interface UpdateCallback {
    void updateAvailable(String newVersion, String downloadUrl, boolean hasDirectDownload);

    void upToDate();
}
