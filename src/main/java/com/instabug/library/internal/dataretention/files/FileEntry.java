/*
 * Wraps a File and reports its age as the current time minus its last-modified time. A missing
 * file's lastModified is 0, so its age equals the current time.
 */
package com.instabug.library.internal.dataretention.files;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public abstract class FileEntry {

    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }

    public long getAgeMillis() {
        return TimeUtils.currentTimeMillis() - this.file.lastModified();
    }
}
