/*
 * Keeps client metrics on disk as a list of collections, each tagged with an upload status,
 * through one Proto DataStore file. New metrics go into the first QUEUED collection. Callers move
 * collections through PENDING_UPLOAD and UPLOADING with the status methods, and delete them with
 * removeCollection. Every write runs inside DataStore's updateData, so each read-modify-write is
 * applied as one step against the latest persisted list. Failures are logged and, except in add,
 * turned into a default result. Coroutine cancellation is always rethrown.
 */
package com.instacart.monitoring.data

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import com.instacart.monitoring.logging.ClientMonitoringLogging
import com.instacart.monitoring.logging.Level
import com.instacart.monitoring.model.external.generated.Metric
import com.instacart.monitoring.model.internal.MetricsCollection
import com.instacart.monitoring.model.internal.UploadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import okio.FileSystem
import okio.Path.Companion.toPath
import java.util.concurrent.CancellationException

/**
 * DataStore implementation for client metrics storage.
 * Handles Proto DataStore file corruption automatically by recreating empty store.
 * All metric data is ephemeral - no data recovery needed on corruption.
 */
internal class MetricsDataStoreImpl(
    val filePath: () -> String
) : MetricsDataStore {

    /**
     * The file path is only asked for when DataStore first needs the file, because producePath
     * calls the lambda. If the file cannot be parsed, the corruption handler writes an empty list
     * in its place, so all stored collections are dropped. The rest of the class then sees an
     * empty store, not an error. DataStore allows only one active instance per file in a process,
     * so two instances of this class for the same path will conflict.
     */
    private val db: DataStore<List<MetricsCollection>> =
        DataStoreFactory.create(
            storage = OkioStorage(
                fileSystem = FileSystem.SYSTEM,
                serializer = MetricsCollectionListProtobufSerializer(),
                producePath = { filePath().toPath() }
            ),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            corruptionHandler = ReplaceFileCorruptionHandler { exception ->
                // Log corruption with centralized logging
                ClientMonitoringLogging.logger.log(
                    tag = "MetricsDataStore",
                    message = "DataStore file corrupted and replaced with empty data. All unsent metrics have been lost.",
                    attributes = mapOf(
                        "file_path" to filePath()
                    ),
                    throwable = exception
                )
                // Return fresh empty list since all metrics are ephemeral
                emptyList()
            },
            migrations = emptyList()

        )

    /**
     * Appends the metric to the first QUEUED collection, or starts a new QUEUED collection holding
     * just this metric. No size limit is applied here; addMetricWithCollectionCheck is the variant
     * that rolls collections over at a limit.
     */
    override suspend fun add(metric: Metric) {
        try {
            db.updateData { list ->
                val mutableList = list.toMutableList()

                // indexOfFirst returns -1 when no collection is QUEUED, which selects the create
                // branch below. If several collections are QUEUED, only the earliest one receives
                // the metric.
                val activeIndex = mutableList.indexOfFirst { it.status == UploadStatus.QUEUED }

                if (activeIndex != -1) {
                    // Reuse existing active collection
                    val currentCollection = mutableList[activeIndex]
                    val updatedMetrics = currentCollection.metrics.toMutableList()
                    updatedMetrics.add(metric)

                    mutableList[activeIndex] = currentCollection.copy(metrics = updatedMetrics)
                } else {
                    // Create new active collection
                    mutableList.add(MetricsCollection(metrics = listOf(metric), status = UploadStatus.QUEUED))
                }

                mutableList
            }
        } catch (e: Exception) {
            // kotlinx CancellationException is this same JVM type, so rethrowing it keeps
            // cancellation of the calling coroutine working instead of logging it as a storage
            // failure.
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to add metric to DataStore.",
                attributes = mapOf(
                    "metric_name" to metric.name,
                    "metric_tags" to metric.tags.toString(),
                    "file_path" to filePath()
                ),
                throwable = e
            )

            // Unlike the other methods, add rethrows after logging, so a failed write reaches the
            // caller.
            throw e
        }
    }

    /**
     * Counts metrics across every QUEUED collection, while getActiveCollectionSize counts only the
     * first one. For example, QUEUED collections of 3 and 2 metrics give 5 here and 3 there. Read
     * errors are logged and reported as 0.
     */
    override suspend fun checkCollectionSize(): Int {
        return try {
            val collections = db.data.first()
            collections
                .filter { it.status == UploadStatus.QUEUED }
                .sumOf { it.metrics.size }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to check storage size, returning 0.",
                attributes = mapOf(
                    "file_path" to filePath()
                ),
                throwable = e
            )
            0
        }
    }

    /**
     * Uses find, so only the first QUEUED collection is measured; it returns 0 when none exists or
     * the read fails.
     */
    override suspend fun getActiveCollectionSize(): Int {
        return try {
            db.data.first()
                .find { it.status == UploadStatus.QUEUED }
                ?.metrics
                ?.size ?: 0
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to get active collection size, returning 0.",
                attributes = mapOf(
                    "file_path" to filePath()
                ),
                throwable = e
            )
            0
        }

    }

    /**
     * With the limit fixed at 0, the test size >= 0 holds for every collection. The result is
     * therefore every QUEUED collection, including empty ones, and PENDING_UPLOAD or UPLOADING
     * collections are excluded.
     */
    override suspend fun getCollectionsReadyForUpload(): List<MetricsCollection> {
        val collectionSizeLimit = 0

        return try {
            db.data.first()
                .filter { collection ->
                    // Include active collections ready for size-based upload
                    (collection.status == UploadStatus.QUEUED && collection.metrics.size >= collectionSizeLimit)
                }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to get collections ready for upload, returning empty list.",
                attributes = mapOf(
                    "collection_size_limit" to collectionSizeLimit.toString(),
                    "file_path" to filePath()
                ),
                throwable = e
            )
            emptyList()
        }
    }

    /**
     * Returns collections in the given status that hold at least one metric. A read failure gives
     * an empty list, so callers cannot tell it apart from there being nothing to return.
     */
    override suspend fun getCollectionsByStatus(status: UploadStatus): List<MetricsCollection> {
        return try {
            db.data.first()
                .filter { it.status == status && it.metrics.isNotEmpty() } // Skip empty collections
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to get collections by status, returning empty list.",
                attributes = mapOf(
                    "requested_status" to status.toString(),
                    "file_path" to filePath()
                ),
                throwable = e
            )
            emptyList()
        }
    }

    /**
     * Sets the status of stored collections whose id appears in the argument. Only the ids are
     * used, so a passed collection that is older than the stored one does not overwrite metrics
     * added since it was read. Ids not in the store are ignored, and duplicate ids collapse in the
     * set. Failures are logged and swallowed.
     */
    override suspend fun markCollectionsStatus(
        collections: List<MetricsCollection>,
        status: UploadStatus
    ) {
        try {
            db.updateData { currentList ->
                val collectionIds = collections.map { it.id }.toSet()

                // Every stored collection with a matching id is updated whatever its current
                // status, and list order is kept. An empty argument leaves the contents unchanged.
                currentList.map { collection ->
                    if (collection.id in collectionIds) {
                        collection.copy(status = status)
                    } else {
                        collection
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to mark collections status.",
                attributes = mapOf(
                    "target_status" to status.toString(),
                    "collections" to collections.joinToString(", ") { collection -> "id=${collection.id}, metrics=${collection.metrics.size}, current_status=${collection.status}" },
                    "file_path" to filePath()
                ),
                throwable = e
            )
        }
    }

    /**
     * Moves every collection still marked UPLOADING back to PENDING_UPLOAD so it can be picked up
     * again. The count is taken from the same snapshot that the transform rewrites.
     */
    override suspend fun recoverStuckCollections() {
        try {
            db.updateData { currentList ->
                val uploadingCount = currentList.count { it.status == UploadStatus.UPLOADING }
                if (uploadingCount > 0) {
                    ClientMonitoringLogging.logger.log(
                        tag = "MetricsDataStore",
                        level = Level.DEBUG,
                        message = "Recovering stuck collections from UPLOADING to PENDING_UPLOAD state",
                        attributes = mapOf("stuck_count" to uploadingCount.toString())
                    )
                }

                // QUEUED and PENDING_UPLOAD collections pass through unchanged, so the active
                // collection keeps taking metrics.
                currentList.map { collection ->
                    // Only recover UPLOADING collections
                    if (collection.status == UploadStatus.UPLOADING) {
                        collection.copy(status = UploadStatus.PENDING_UPLOAD)
                    } else {
                        collection
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to recover stuck collections.",
                attributes = mapOf(
                    "file_path" to filePath()
                ),
                throwable = e
            )
        }
    }

    /**
     * Deletes every stored collection whose id matches; the other fields of the argument are only
     * logged. If no id matches, the list is written back unchanged.
     */
    override suspend fun removeCollection(collection: MetricsCollection) {
        try {
            db.updateData { currentList ->
                currentList.filter { it.id != collection.id }
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to remove collection.",
                attributes = mapOf(
                    "collection_id" to collection.id,
                    "collection_metrics" to collection.metrics.size.toString(),
                    "collection_status" to collection.status.toString(),
                    "file_path" to filePath()
                ),
                throwable = e
            )
        }
    }

    /**
     * Undoes a single upload attempt by id, and only if that collection is still UPLOADING. If it
     * was already removed or recovered, nothing changes. Only the first match is updated.
     */
    override suspend fun revertCollectionToPendingUpload(collection: MetricsCollection) {
        try {
            db.updateData { currentList ->
                val mutableList = currentList.toMutableList()
                // Requiring UPLOADING here stops a collection that has moved on, for example to
                // PENDING_UPLOAD through recoverStuckCollections, from being changed again.
                val index = mutableList.indexOfFirst {
                    it.id == collection.id && it.status == UploadStatus.UPLOADING
                }

                if (index != -1) {
                    val currentCollection = mutableList[index]
                    mutableList[index] = currentCollection.copy(status = UploadStatus.PENDING_UPLOAD)
                }

                mutableList
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to revert collection to PENDING_UPLOAD.",
                attributes = mapOf(
                    "collection_id" to collection.id,
                    "collection_metrics" to collection.metrics.size.toString(),
                    "collection_status" to collection.status.toString(),
                    "file_path" to filePath()
                ),
                throwable = e
            )
        }
    }

    /**
     * Adds the metric and rolls the active collection over once it is full. The method returns the
     * collections it moved to PENDING_UPLOAD in this call, so the caller can start their upload.
     * In the shown code that list holds at most one collection. On failure it logs and returns an
     * empty list without rethrowing.
     */
    override suspend fun addMetricWithCollectionCheck(
        metric: Metric,
        maxCollectionSize: Int
    ): List<MetricsCollection> {
        val collectionSizeLimit = maxCollectionSize
        return try {
            val markedCollections = mutableListOf<MetricsCollection>()

            db.updateData { currentList ->
                val mutableList = currentList.toMutableList()

                val activeIndex = mutableList.indexOfFirst { it.status == UploadStatus.QUEUED }

                if (activeIndex != -1) {
                    val currentCollection = mutableList[activeIndex]

                    // Check whether the active collection still has room for this metric
                    val newSize = currentCollection.metrics.size
                    // The size checked is the size before this metric is added, so a collection
                    // fills up to exactly the limit and rolls over on the next add. With a limit
                    // of 3, sizes 0 to 2 accept the metric. At size 3 the collection becomes
                    // PENDING_UPLOAD and the metric starts a new QUEUED collection. With a limit
                    // of 0 or less, each add after the first marks the previous collection and
                    // starts a new one of size 1.
                    if (newSize < collectionSizeLimit) {
                        // Add metric to active collection after size check
                        val updatedMetrics = currentCollection.metrics.toMutableList()
                        updatedMetrics.add(metric)
                        mutableList[activeIndex] = currentCollection.copy(metrics = updatedMetrics)
                    } else {
                        // Size limit reached - mark current collection as ready
                        // to upload and create new collection with the metric
                        val readyCollection = currentCollection.copy(status = UploadStatus.PENDING_UPLOAD)
                        mutableList[activeIndex] = readyCollection
                        // The list records the PENDING_UPLOAD copy, so the caller gets the same
                        // status that was written.
                        markedCollections.add(readyCollection)

                        // Create new collection with the metric
                        mutableList.add(MetricsCollection(metrics = listOf(metric), status = UploadStatus.QUEUED))
                    }
                } else {
                    // Create new active collection
                    mutableList.add(MetricsCollection(metrics = listOf(metric), status = UploadStatus.QUEUED))
                }

                mutableList
            }

            // This is reached only after updateData has returned, so the returned collections
            // reflect a completed write.
            markedCollections.toList()
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }

            ClientMonitoringLogging.logger.log(
                tag = "MetricsDataStore",
                message = "Failed to add metric with collection check.",
                attributes = mapOf(
                    "metric_name" to metric.name,
                    "metric_tags" to metric.tags.toString(),
                    "collection_size_limit" to collectionSizeLimit.toString(),
                    "file_path" to filePath()
                ),
                throwable = e
            )
            // A failed write returns an empty list even if the transform had marked a collection.
            // Callers therefore never get a collection whose status change was not confirmed by a
            // completed write.
            emptyList()
        }
    }
}
