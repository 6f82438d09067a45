package com.instabug.library.internal.dataretention;

import com.lyft.kronos.internal.AndroidSystemClock;
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache;
import com.lyft.kronos.internal.ntp.SntpClient;
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl;

/**
 * Holds a key and its value. {@link #update(SntpClient.Response)} expects the key
 * to be a {@link SharedPreferenceSyncResponseCache} and stores the response in it.
 */
@SuppressWarnings("WeakerAccess")
public final class KeyValuePair {
    /**
     * ExpiredUserDeleter stores a column name here. update() needs a cache object here instead.
     */
    public final Object key;
    public final Object value;

    public KeyValuePair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Makes three separate edits, each applied asynchronously. A reader may see some values
     * updated and others not yet.
     */
    public void update(SntpClient.Response response) {

        // Locking on this pair serializes concurrent updates through the same pair only.
        synchronized (this) {

            // The response's device timestamps are read by the cache writer in their own package.
            new SntpResponseCacheImpl((SharedPreferenceSyncResponseCache) this.key, new AndroidSystemClock()).update(response);

        }
    }
}
