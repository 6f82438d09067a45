// Stand-in for the device-signal SDK's Wi-Fi scan entry: a network's names, signal level and
// whether the device is connected to it.
package com.alvotia.internal;

public final class WifiScanEntry {
    public final String bssid;
    public final String ssid;
    public final int level;
    public final boolean connected;

    public WifiScanEntry(String bssid, String ssid, int level, boolean connected) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.level = level;
        this.connected = connected;
    }

    // When the entry was scanned (ms since the epoch), or null; BatchUploader keeps entries with it
    // and compares them by value.
    public Long timestamp;

    public WifiScanEntry(String bssid, String ssid, int level, boolean connected, Long timestamp) {
        this(bssid, ssid, level, connected);
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WifiScanEntry)) {
            return false;
        }
        WifiScanEntry entry = (WifiScanEntry) other;
        return level == entry.level && connected == entry.connected && java.util.Objects.equals(bssid, entry.bssid)
                && java.util.Objects.equals(ssid, entry.ssid) && java.util.Objects.equals(timestamp, entry.timestamp);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(bssid, ssid, level, connected, timestamp);
    }
}
