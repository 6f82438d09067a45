/*
 * Buffers encoded events for one queue into size-capped files inside a directory. write encodes
 * each event as a one-element CustomEvents message and appends it to the active file. When the
 * next write would push that file past fileSizeLimit, finish renames it without its ".active"
 * suffix, and the store issues a new UUID for the next active file. currentFile caches the active
 * file until finish clears it, and eventBundles lists the finished files oldest first. write and
 * rollover hold the shared mutex, while activeFile, getOrCreateActiveFile and finish take no lock
 * of their own.
 */
package com.instacart.rise.core

import android.util.Log
import com.instacart.rise.core.config.RiseConfigStore
import com.instacart.rise.core.events.buffering.EventBundlePath
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import instacart.mongoose.ingestor.v3.CustomEvent
import instacart.mongoose.ingestor.v3.CustomEvents
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.buffer
import okio.sink

/**
 * Manages the file lifecycle for a single event pipeline's buffered queue.
 *
 * Maintains at most one "active" file at a time. When a write would exceed the configured size limit,
 * [finish] renames it from "file.active" to "file" and rolls over to a new active file.
 *
 * File naming convention:
 * - Active file: `{queueId}-{uuid}.active`
 * - Completed file: `{queueId}-{uuid}`
 */
class EventsFileManagerImpl(
    val queueId: String,
    val directory: File,
    val store: RiseConfigStore,
    val fileSizeLimit: Long,
    val mutex: Mutex,
    val logger: RiseAnalyticsLogging
) {

    /**
     * Cached active file; null means the next activeFile call rebuilds the name from the store's
     * current UUID.
     */
    var currentFile: File? = null

    fun activeFile(): File {
        return currentFile ?: File(
            directory,
            "${queueId}-${store.getActiveFileUUID(queueId)}.active"
        ).also {
            currentFile = it
        }
    }

    fun getOrCreateActiveFile(): File {
        val activeFile = activeFile()
        if (!activeFile.exists()) {
            try {
                // Creation failures are only logged, and the file is returned anyway, so a later
                // write may be the step that fails.
                if (activeFile.createNewFile()) {
                    logger.log(Log.DEBUG, "Created active file ${activeFile.name} in queue $queueId", null)
                }
            } catch (e: Exception) {
                logger.log(Log.ERROR, "Failed to create active file ${activeFile.name} in queue $queueId", e)
            }
        }

        return activeFile
    }

    /**
     * Skips the active file; sorting by lastModified returns finished bundles oldest first.
     */
    fun eventBundles(): List<EventBundlePath> {
        return directory
            .listFiles { _, name ->
                name.contains(queueId) && !name.endsWith(".active")
            }
            .orEmpty()
            .toList()
            .sortedBy { it.lastModified() }
            .map { EventBundlePath(File(it.absolutePath)) }
    }

    suspend fun rollover() {
        mutex.withLock {
            finish()
        }
    }

    fun finish() {
        val activeFile = activeFile()

        // With no active file on disk, nothing is renamed and the UUID is kept, so repeated finish
        // calls change nothing.
        if (!activeFile.exists()) {
            return
        }

        logger.log(Log.DEBUG, "Finishing active file ${activeFile.name} in queue $queueId", null)

        // nameWithoutExtension strips ".active", so "q-abc.active" becomes "q-abc".
        val newFile = File(directory, "${activeFile.nameWithoutExtension}")
        activeFile.renameTo(newFile)

        // currentFile is cleared after the UUID update, so the next activeFile call builds a fresh
        // name.
        store.updateActiveFileUUID(queueId)
        currentFile = null
    }

    suspend fun write(eventId: String, customEvent: CustomEvent) {
        mutex.withLock {
            val data = CustomEvents(listOf(customEvent)).encode()
            // An event larger than the whole limit could never fit in any file, so it is dropped
            // instead of causing a rollover.
            if (data.size > fileSizeLimit) {
                logger.log(Log.WARN, "Dropping event $eventId: size ${data.size} exceeds limit $fileSizeLimit in queue $queueId", null)
                return
            }

            var file = getOrCreateActiveFile()

            // With a limit of 1000, a 900-byte file and a 150-byte event, 1050 exceeds 1000, so
            // the file is finished and the event starts a new one.
            if (file.length() + data.size > fileSizeLimit) {
                logger.log(Log.DEBUG, "File size limit exceeded for file ${file.name} in queue $queueId", null)
                finish()
                file = getOrCreateActiveFile()
            }

            file.sink(append = true).buffer().use { sink ->
                try {
                    sink.write(data)
                    logger.log(Log.DEBUG, "Successfully wrote event $eventId to file ${file.name} in queue $queueId", null)
                } catch (e: Exception) {
                    logger.log(Log.ERROR, "Failed to write event $eventId to file ${file.name} in queue $queueId", e)
                }
            }
        }
    }

}
