package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.Directory
import java.io.File

/**
 * One session's folder under the monitoring directory, named by the session id.
 */
internal class MonitoringSession(val sessionId: String, parent: Directory) : Directory(parent, sessionId) {
    /**
     * The file that holds this session's monitoring data.
     */
    fun read(): File = File(this, "analytics.txt")
}
