// Stand-in for the bug-reporting SDK's owner of the log directory locations.
package com.instabug.library.internal.dataretention.files.logs;

public final class LogLocationOwner {
}
