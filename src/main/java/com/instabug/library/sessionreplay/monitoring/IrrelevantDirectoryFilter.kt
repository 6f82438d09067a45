/*
 * Picks the old session directories of a MonitoringDirectory whose names are not in the given
 * session ID list, logs their names, and returns them as a list.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileStoreEntry
import com.instabug.library.util.extenstions.ExtensionLogger

internal class IrrelevantDirectoryFilter(private val sessionIDs: ArrayList<String>) :
        FileStoreEntry {
    override fun invoke(directory: Any): Any {
        // The cast throws ClassCastException if the entry is not a MonitoringDirectory.
        directory as MonitoringDirectory
        val irrelevantDirectories = directory.listOldSessions().filter {
            !sessionIDs.contains(it.name)
        }
        ExtensionLogger.logDebug(
                "[Monitoring] Deduced irrelevant directories ${irrelevantDirectories.map { it.name }}",
                "IBG-SR"
        )
        return irrelevantDirectories
    }
}
