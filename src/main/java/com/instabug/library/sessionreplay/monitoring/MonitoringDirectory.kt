/*
 * Models the sr-monitoring managed directory and splits its subdirectories into the active session
 * and old sessions, wrapping each in a MonitoringSession. The nested Factory resolves a context
 * and a root folder on every call and passes its current sessionDirName as the active name, so
 * that name must be set before invoking it; while it is null, every subdirectory counts as old.
 */
package com.instabug.library.sessionreplay.monitoring

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.ManagedDirectory
import com.instabug.library.util.extenstions.getOrReport
import com.instabug.library.util.extenstions.toLogMessage
import java.io.File

internal class MonitoringDirectory(
    private val activeSessionDir: String?,
    parent: Directory,
) : ManagedDirectory(parent, "sr-monitoring") {

    /**
     * A null result from listFiles gives an empty list, and any exception is reported at level 4
     * and also falls back to an empty list.
     */
    override fun listOldSessions(): List<MonitoringSession> = runCatching {
        listFiles { isOtherDirectory(it) }?.map {
            MonitoringSession(it.name, this)
        } ?: emptyList()
    }.getOrReport(
        "[Monitoring] Error retrieving monitoring old spans directories".toLogMessage(),
        4,
        emptyList()
    )

    /**
     * Null when no active name was given; the directory is not checked for existence.
     */
    override fun getCurrentSession() = activeSessionDir?.let { MonitoringSession(it, this) }

    private fun isOtherDirectory(file: File): Boolean {
        // Plain files are skipped; when activeSessionDir is null, the name comparison is always
        // true, so every subdirectory matches.
        return file.isDirectory && file.name != activeSessionDir
    }

    /**
     * Builds the monitoring directory under the root directory,
     * using [sessionDirName] as the active session directory.
     */
    class Factory(
        private val ctxGetter: () -> Context?,
        private val rootDirGetter: (Context) -> File?,
    ) {
        /**
         * Read at each invoke, so changing it only affects directories built afterwards.
         */
        var sessionDirName: String? = null

        /**
         * Yields null when there is no context, no root folder, or the root folder has no parent,
         * e.g. root /data/files/sr becomes Directory("/data/files", "sr") under which
         * sr-monitoring is managed.
         */
        operator fun invoke(): MonitoringDirectory? = ctxGetter()?.let {
            rootDirGetter(it)
        }?.let {
            // The return here leaves invoke itself with null, not just this lambda.
            Directory(it.parentFile ?: return null, it.name)
        }?.let {
            MonitoringDirectory(sessionDirName, it)
        }
    }
}
