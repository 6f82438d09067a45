/*
 * Storage target for a log directory; it stores the path and category it is built with and returns
 * them.
 */
package com.instabug.library.internal.dataretention.files.logs;

import com.instabug.library.internal.dataretention.core.DataCategory;
import com.instabug.library.internal.dataretention.files.DirectoryLocation;
import com.instabug.library.internal.dataretention.files.StorageTarget;

public final class LogDirectoryTarget extends StorageTarget {

    public final DataCategory category;

    public final String path;

    public LogDirectoryTarget(String path, DataCategory category) {
        super();
        this.path = path;
        this.category = category;
    }

    @Override
    public final DataCategory getCategory() {
        return category;
    }

    @Override
    public final DirectoryLocation getLocation() {
        // Each call builds a new DirectoryLocation, so callers get distinct objects for the same
        // stored path.
        return new DirectoryLocation(new LogLocationOwner(), path);
    }
}
