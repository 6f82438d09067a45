// Stand-in for the bug-reporting SDK's session-replay monitoring data store: its directory, the spans
// (sessions) it writes metadata into, and the reads and clean-ups run on them, in the form its
// implementation (MonitoringDataStore) gives.
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileStoreDirectory
import com.instabug.library.internal.filestore.FileStoreEntry
import com.instabug.library.internal.filestore.FileStoreRequest
import java.util.concurrent.Future

internal interface SessionDataStore {
    fun initialize(operationsDirectory: FileStoreDirectory): Future<Boolean>

    fun writeEntry(spansSelector: FileStoreEntry)

    fun cleanse(): Future<Boolean>

    fun enqueueSessionWrite(reader: SessionMetadataAggregator, dataOperation: FileStoreRequest): Future<List<*>>

    fun flushAll()

    fun shutdown(): Future<Boolean>

    fun scheduleFlush(metadata: Any)

    fun startSpan(spanId: String)

    fun saveMetadata(data: SRAnalytics)
}
