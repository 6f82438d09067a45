/*
 * Builds one EventPipelineImpl for a single event destination and wires its dependencies. It gives
 * each queue id its own subdirectory under the shared disk queue directory. It creates a file
 * manager for that directory, capped by the destination's batch size. It also creates the two
 * unbounded channels that the pipeline's write and flush coroutines consume.
 */
package com.instacart.rise.core

import com.instacart.rise.core.config.RiseConfigStore
import com.instacart.rise.core.events.IBaseEvent
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

class EventPipelineFactoryImpl {
    fun create(
        configVersion: String,
        destination: RiseEventDestination,
        defaultDestination: RiseEventDestination?,
        repo: RiseRepoImpl,
        configStore: RiseConfigStore,
        diskQueueDir: File,
        coroutineConfig: CoroutineConfig,
        logging: RiseAnalyticsLogging,
    ): EventPipelineImpl {

        // create new disk queue if it doesn't exist for specified queue id
        val queueId = destination.queueId
        // One subdirectory per queue id keeps each destination's buffered files apart; for queueId
        // "main" this is diskQueueDir/main.
        val isolatedQueueDir = File(diskQueueDir, queueId)
        if (!isolatedQueueDir.exists()) {
            // mkdirs also creates diskQueueDir itself if it does not exist yet.
            isolatedQueueDir.mkdirs()
        }

        // instantiate dependencies
        val ioMutex = Mutex()
        // The destination's batch byte limit becomes the per-file size cap, so one buffered file
        // corresponds to at most one batch.
        val maxFileSize = destination.maxBatchSizeBytes
        val eventsBufferManager = EventsFileManagerImpl(
            queueId = queueId,
            directory = isolatedQueueDir,
            store = configStore,
            fileSizeLimit = maxFileSize,
            mutex = ioMutex,
            logger = logging,
        )
        // Unbounded capacity means trySend in the pipeline never fails for lack of room, so
        // callers of write and flush are never blocked.
        val writeChannel = Channel<IBaseEvent>(capacity = Channel.UNLIMITED)
        val flushChannel = Channel<FlushType>(capacity = Channel.UNLIMITED)

        // instantiate app dependency
        return EventPipelineImpl(
            configVersion,
            destination,
            defaultDestination,
            eventsBufferManager,
            repo,
            coroutineConfig,
            writeChannel,
            flushChannel,
            logging,
        )
    }
}
