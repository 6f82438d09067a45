/*
 * Lets a MonitoringSession serve as a FileSelector by returning the File produced by its read().
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileSelector
import java.io.File

internal class SessionFileReader : FileSelector<MonitoringSession> {
    override fun invoke(input: MonitoringSession): File {
        val session = input
        return session.read()
    }
}
