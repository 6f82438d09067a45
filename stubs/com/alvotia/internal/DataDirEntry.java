// Stand-in for the device-signal SDK's entry of an app data folder found on external storage: its
// path and when it last changed.
package com.alvotia.internal;

public final class DataDirEntry {
    public final String path;
    public final Long lastModified;

    public DataDirEntry(String path, Long lastModified) {
        this.path = path;
        this.lastModified = lastModified;
    }
}
