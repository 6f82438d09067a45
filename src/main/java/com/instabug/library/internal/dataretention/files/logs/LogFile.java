package com.instabug.library.internal.dataretention.files.logs;

import com.instabug.library.internal.dataretention.files.FileEntry;
import com.instabug.library.logging.disklogs.LogFileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;

/**
 * A log file whose age prefers the creation time recorded by LogFileUtils.
 */
public final class LogFile extends FileEntry {

    public LogFile(File file) {
        super(file);
    }


    @Override
    public final long getAgeMillis() {
        // Use the log file's creation time if known, else fall back to the last-modified age
        long d = LogFileUtils.getCreationTime(file);
        // A value of -1 means no creation time is known, so the age falls back to lastModified.
        if (d == -1L) {
            d = super.getAgeMillis();
        } else {
            d = TimeUtils.currentTimeMillis() - d;
        }
        return d;
    }
}
