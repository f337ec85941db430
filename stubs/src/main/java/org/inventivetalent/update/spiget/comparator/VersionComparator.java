// Stand-in for SpigetUpdate's version comparators.
package org.inventivetalent.update.spiget.comparator;

public interface VersionComparator {
    /** A version is newer when it differs from the current one. */
    VersionComparator EQUAL = (currentVersion, checkVersion) -> !currentVersion.equals(checkVersion);

    boolean isNewer(String currentVersion, String checkVersion);
}
