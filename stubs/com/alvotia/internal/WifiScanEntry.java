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
}
