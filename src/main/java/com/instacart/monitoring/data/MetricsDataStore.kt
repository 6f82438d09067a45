package com.instacart.monitoring.data

import com.instacart.monitoring.model.external.generated.Metric
import com.instacart.monitoring.model.internal.MetricsCollection
import com.instacart.monitoring.model.internal.UploadStatus

/**
 * Persistent storage of MetricsCollection entries, each tracked by an UploadStatus. Every
 * operation suspends, so callers must run in a coroutine.
 */
internal interface MetricsDataStore {
    suspend fun addMetricWithCollectionCheck(metric: Metric, maxCollectionSize: Int): CollectionResult
    suspend fun removeCollection(collection: MetricsCollection)
    suspend fun getCollectionsByStatus(status: UploadStatus): List<MetricsCollection>
    suspend fun markCollectionsStatus(collections: List<MetricsCollection>, status: UploadStatus)
    suspend fun recoverStuckCollections()
    suspend fun revertCollectionToPendingUpload(collection: MetricsCollection)
}
