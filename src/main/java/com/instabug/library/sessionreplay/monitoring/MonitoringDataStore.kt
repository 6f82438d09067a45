/*
 * Keeps session replay monitoring data in per-session span files by submitting each file operation
 * to the ordered executor under the key "sr-monitoring-store-exec". initialize sets the directory
 * that operations act on, and startSpan replaces it with one the factory builds for the span ID
 * and creates a new file in it. Metadata reaches disk through flushCallback, either directly
 * through saveMetadata or after scheduleFlush holds it in the debouncer for a batch interval.
 * shutdown closes all spans and resets the directory to one the factory builds with no session
 * name.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.AllSpansSelector
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.FileStoreDirectory
import com.instabug.library.internal.filestore.FileStoreEntry
import com.instabug.library.internal.filestore.FileStoreRequest
import com.instabug.library.internal.filestore.NewSpanSelector
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.SpanCleaner
import com.instabug.library.internal.filestore.SpanCloser
import com.instabug.library.internal.filestore.SpanFileOperation
import com.instabug.library.internal.filestore.SpanFileWriter
import com.instabug.library.internal.filestore.SpanOperation
import com.instabug.library.util.Debouncer
import com.instabug.library.util.extenstions.ExtensionLogger
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class MonitoringDataStore(private val executor: OrderedExecutorService,
                                   private val debouncer: Debouncer,
                                   private val directoryFactory: MonitoringDirectory.Factory) :
        SessionDataStore {
    companion object {
        /**
         * Delay in milliseconds (3000 ms, or 3 seconds) before a scheduled flush writes the latest
         * pending metadata.
         */
        private const val BATCH_INTERVAL = 3000L
    }
    
    /**
     * Null until initialize or startSpan sets it; every operation that finds it null skips its
     * file work.
     */
    private var directory: MonitoringDirectory? = null
    
    /**
     * Writes one SRAnalytics to the span of its own session, chosen by metadata.sessionId. It
     * enqueues its own task, so calling it only schedules the write.
     */
    private val flushCallback: (metadata: SRAnalytics) -> Unit = { metadata ->
        executor.execute("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Flushing monitoring data to data store", "IBG-SR")
            val contentWriter = SpanFileWriter(SessionFileReader(),metadata)
            val spanSelector = FileStoreRequest(listOf(metadata.sessionId))
            directory?.let { directory ->
                SpanOperation(contentWriter, spanSelector)
                    .invoke(directory)
            }
        }
        Unit
    }
    
    override fun initialize(operationsDirectory: FileStoreDirectory): Future<Boolean> {
        // The cast runs on the caller's thread, so a directory of the wrong type fails here with
        // ClassCastException rather than inside the task.
        val monitoringDirectory = operationsDirectory as MonitoringDirectory
        return executor.submit("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Initializing data store", "IBG-SR")
            this.directory = monitoringDirectory
            return@submit true
        }
    }
    
    /**
     * Deletes the spans that spansSelector picks, using a SpanCleaner on the current directory.
     */
    override fun writeEntry(spansSelector: FileStoreEntry) {
        executor.execute("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Deleting multi spans data from data store", "IBG-SR")
            val spanCleaner = SpanCleaner()
            directory?.let { directory ->
                SpanOperation(spanCleaner, spansSelector)
                    .invoke(directory)
            }
        }
    }
    
    /**
     * Deletes every span in the current directory; the future yields true even when no directory
     * is set.
     */
    override fun cleanse(): Future<Boolean> {
        return executor.submit("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Cleansing data store", "IBG-SR")
            val spanSelector = AllSpansSelector()
            val spanCleaner = SpanCleaner()
            directory?.let { directory ->
                SpanOperation(spanCleaner, spanSelector)
                    .invoke(directory)
            }
            return@submit true
        }
    }
    
    /**
     * Reads the spans that dataOperation selects, using a ReadJSONFromFile built from the given
     * aggregator. It returns an empty list when no directory is set or when the operation returns
     * null.
     */
    override fun enqueueSessionWrite(reader: SessionMetadataAggregator,
                                     dataOperation: FileStoreRequest): Future<List<*>> {
        return executor.submit("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Retrieving multi spans data from data store", "IBG-SR")
            val multiSpansJsonReader = ReadJSONFromFile(SessionFileReader(), reader)
            directory?.let { directory ->
                return@submit SpanOperation(multiSpansJsonReader, dataOperation)
                    .invoke(directory) ?: emptyList<Any>()
            }
            return@submit emptyList<Any>()
        }
    }
    
    /**
     * Asks the debouncer to flush now with flushCallback instead of waiting for the scheduled
     * batch.
     */
    override fun flushAll() {
        executor.execute("sr-monitoring-store-exec") {
            debouncer.flush(flushCallback)
        }
    }
    
    /**
     * Closes every span, then clears the factory's session name and builds a fresh directory, so
     * later tasks act on that directory and not on the closed one.
     */
    override fun shutdown(): Future<Boolean> {
        return executor.submit("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Shutting down data store", "IBG-SR")
            val allSpansSelector = AllSpansSelector()
            val spanCloser = SpanCloser()
            directory?.let { directory ->
                SpanOperation(spanCloser,allSpansSelector)
                    .invoke(directory)
            }
            directoryFactory.sessionDirName = null
            this.directory = directoryFactory.invoke()
            return@submit true
        }
    }
    
    /**
     * A non-SRAnalytics argument throws ClassCastException here, before anything is enqueued.
     */
    override fun scheduleFlush(metadata: Any) {
        val data = metadata as SRAnalytics
        executor.execute("sr-monitoring-store-exec") {
            debouncer.pendingData.set(data)
            // Only one flush is scheduled at a time; later data replaces the pending one
            val scheduled = debouncer.scheduledFuture
            // For example, calls at about 0 ms and 1000 ms share the flush due at about 3000 ms. A
            // call at 3500 ms, after that flush is done, schedules a new one due at about 6500 ms.
            if (scheduled == null || scheduled.isDone) {
                debouncer.scheduledFuture = debouncer.scheduler.schedule(
                    Runnable { debouncer.flush(flushCallback) },
                    BATCH_INTERVAL,
                    TimeUnit.MILLISECONDS
                )
            }
        }
    }
    
    /**
     * Points the factory at spanId, rebuilds the directory, then creates a new span file in it;
     * tasks enqueued after this one act on the new directory.
     */
    override fun startSpan(spanId: String) {
        executor.execute("sr-monitoring-store-exec") {
            ExtensionLogger.log("[Monitoring] Data store is starting a new span $spanId.", "IBG-SR")
            directoryFactory.sessionDirName = spanId
            directory = directoryFactory.invoke()
            
            val fileCreator = CreateNewFile(SessionFileReader())
            val spanSelector = NewSpanSelector()
            directory?.let { directory ->
                SpanFileOperation(fileCreator, spanSelector)
                    .invoke(directory)
            }
        }
    }
    
    /**
     * Writes at once without the debouncer. Because flushCallback enqueues its own task, the write
     * passes through the executor twice.
     */
    override fun saveMetadata(data: SRAnalytics) {
        executor.execute("sr-monitoring-store-exec") {
            flushCallback.invoke(data)
        }
    }
}
