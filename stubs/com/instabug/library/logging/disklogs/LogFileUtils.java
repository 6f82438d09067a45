// Stand-in for the bug-reporting SDK's LogFileUtils. How the SDK records a log file's creation time
// is not known here, so none is found (-1), and callers use the file's own age.
package com.instabug.library.logging.disklogs;

import java.io.File;

public final class LogFileUtils {
    public static long getCreationTime(File file) {
        return -1L;
    }
}
