package com.instacart.monitoring.data

import com.instacart.monitoring.model.external.generated.Metric
import com.instacart.monitoring.model.internal.MetricsCollection
import com.instacart.monitoring.model.internal.UploadStatus

/**
 * Persistent storage of MetricsCollection entries, each tracked by an UploadStatus. Every
 * operation suspends, so callers must run in a coroutine.
 */
internal interface MetricsDataStore {
    /** Adds [metric] with no size limit on the active collection. */
    suspend fun add(metric: Metric)

    /** Metrics across all QUEUED collections. */
    suspend fun checkCollectionSize(): Int

    /** Metrics in the first QUEUED collection. */
    suspend fun getActiveCollectionSize(): Int

    suspend fun getCollectionsReadyForUpload(): List<MetricsCollection>

    /**
     * Adds [metric] to the active collection; a full one is moved to PENDING_UPLOAD first and
     * returned, so the caller can upload exactly the collections this call closed.
     */
    suspend fun addMetricWithCollectionCheck(metric: Metric, maxCollectionSize: Int): List<MetricsCollection>
    suspend fun removeCollection(collection: MetricsCollection)
    suspend fun getCollectionsByStatus(status: UploadStatus): List<MetricsCollection>
    suspend fun markCollectionsStatus(collections: List<MetricsCollection>, status: UploadStatus)
    suspend fun recoverStuckCollections()
    suspend fun revertCollectionToPendingUpload(collection: MetricsCollection)
}
