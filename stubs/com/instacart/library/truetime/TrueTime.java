// Stand-in for the TrueTime library (com.instacart.library.truetime), which the registry does not serve.
// It keeps the SNTP client whose cached server time the app's own sync code fills, and tells the time
// from it: the cached server time plus the device uptime that has passed since it was cached.
package com.instacart.library.truetime;

import android.os.SystemClock;
import java.util.Date;

public class TrueTime {
    public static final SntpClient SNTP_CLIENT = new SntpClient();
    public static final DiskCacheClient DISK_CACHE_CLIENT = new DiskCacheClient();

    /** Largest accepted root delay and root dispersion, in milliseconds. */
    public static float _rootDelayMax = 100f;
    public static float _rootDispersionMax = 100f;
    /** Largest accepted round trip, in milliseconds. */
    public static int _serverResponseDelayMax = 750;
    public static int _udpSocketTimeoutInMillis = 30_000;

    public static boolean isInitialized() {
        return SNTP_CLIENT._sntpInitialized.get();
    }

    public static Date now() {
        if (!isInitialized()) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        long sinceCached = SystemClock.elapsedRealtime() - SNTP_CLIENT._cachedDeviceUptime.get();
        return new Date(SNTP_CLIENT._cachedSntpTime.get() + sinceCached);
    }
}
