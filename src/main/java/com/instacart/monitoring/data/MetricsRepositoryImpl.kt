/*
 * Stores metrics in a datastore as collections and uploads them through the network API, both when
 * adding a metric yields collections and from a periodic loop started by start. Each collection
 * goes from PENDING_UPLOAD to UPLOADING when uploadData claims it. After the upload attempt it is
 * either removed or reverted to PENDING_UPLOAD. recoverAndUploadStuckCollections handles
 * collections still marked UPLOADING from an earlier session. Datastore and network errors are
 * caught and logged, so none of these methods throws to its caller.
 */
package com.instacart.monitoring.data

import com.instacart.monitoring.logging.ClientMonitoringLogging
import com.instacart.monitoring.logging.Level
import com.instacart.monitoring.model.external.generated.Metric
import com.instacart.monitoring.model.internal.MetricsCollection
import com.instacart.monitoring.model.internal.UploadStatus
import com.instacart.monitoring.network.HttpException
import com.instacart.monitoring.network.MetricsNetworkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MetricsRepositoryImpl(
    private val datastore: MetricsDataStore,
    private val repositoryScope: CoroutineScope,
    private val metricsApi: MetricsNetworkApi,
    private val uploadInterval: Long,
    private val systemTags: Map<String, String>
) {

    /**
     * Holds the loop launched by start, so the loop can be cancelled through this reference.
     */
    internal var periodicUploadJob: Job? = null
    /**
     * Passed to the datastore as maxCollectionSize each time a metric is added.
     */
    private val collectionSizeLimit = 50
    /**
     * Fixed at true, so start always launches the periodic loop.
     */
    private val enablePeriodicUpload = true
    private val logTag = "MetricsRepository"
    /**
     * Held only while reading, selecting and marking collections as UPLOADING, so two concurrent
     * uploadData calls cannot claim the same PENDING_UPLOAD collection; network calls run outside
     * the lock.
     */
    private val uploadClaimMutex = Mutex()

    /**
     * Adds system tags to a metric, warning on duplicate tag keys.
     * System tags take precedence over user-provided tags on duplicate keys.
     */
    private fun tagMetric(metric: Metric): Metric {
        // Example: user tags {env=dev, a=1} with system tags {env=prod} give duplicateKeys {env},
        // one warning, and a result of {env=prod, a=1}.
        val duplicateKeys = metric.tags.keys.intersect(systemTags.keys)
        if (duplicateKeys.isNotEmpty()) {
            ClientMonitoringLogging.logger.log(
                tag = logTag,
                message = "User tags overridden by system tags",
                level = Level.WARNING,
                attributes = mapOf(
                    "metric_name" to metric.name,
                    "overridden_tags" to duplicateKeys.toString(),
                    "system_values" to duplicateKeys.associateWith { systemTags[it] }.toString(),
                    "user_values" to duplicateKeys.associateWith { metric.tags[it] }.toString()
                )
            )
        }
        // In a map plus, values from the right-hand map win on equal keys, which is what gives
        // system tags precedence.
        return metric.copy(tags = metric.tags + systemTags)
    }

    /**
     * Asynchronously add a metric to the datastore.
     * In case of errors, it logs them.
     * @param metric The metric to be added to the datastore.
     */
    fun addMetric(metric: Metric) {
        // Returns to the caller at once; failures are caught and logged inside the coroutine and
        // never reach the caller.
        repositoryScope.launch {
            try {
                // Tagging happens before storage, so stored metrics carry the system tags; the
                // error log below still reports the untagged input.
                val taggedMetric = tagMetric(metric)
                val newCollections = datastore.addMetricWithCollectionCheck(
                    metric = taggedMetric,
                    maxCollectionSize = collectionSizeLimit
                )
                // An empty result means the datastore produced no collections, so no upload is
                // started.
                if (newCollections.isEmpty()) return@launch
                // Only these collections are offered; uploadData still drops any that are no
                // longer PENDING_UPLOAD by then.
                uploadData(newCollections)
            } catch (e: Exception) {
                ClientMonitoringLogging.logger.log(
                    message = "Failed to add metric to repository.",
                    tag = logTag,
                    throwable = e,
                    attributes = mapOf(
                        "metric_name" to metric.name,
                        "metric_tags" to metric.tags.toString(),
                    )
                )
            }
        }
    }

    suspend fun recoverAndUploadStuckCollections() {
        try {
            // First, recover any UPLOADING collections from previous session
            val stuckCollections = datastore.getCollectionsByStatus(UploadStatus.UPLOADING)
            if (stuckCollections.isNotEmpty()) {
                ClientMonitoringLogging.logger.log(
                    logTag,
                    Level.DEBUG,
                    message = "Recovered stuck UPLOADING collections from previous session",
                    attributes = mapOf("collections_count" to stuckCollections.size.toString())
                )
                datastore.recoverStuckCollections()
            }

            // Then upload PENDING_UPLOAD collections
            val pendingCollections = datastore.getCollectionsByStatus(UploadStatus.PENDING_UPLOAD)
            if (pendingCollections.isNotEmpty()) {
                ClientMonitoringLogging.logger.log(
                    logTag,
                    Level.DEBUG,
                    message = "Uploading PENDING_UPLOAD collections on startup",
                    attributes = mapOf("collections_count" to pendingCollections.size.toString())
                )
                // uploadData rereads the pending list under the lock, so collections the periodic
                // loop claimed in the meantime are skipped.
                uploadData(pendingCollections)
            }
        } catch (e: Exception) {
            ClientMonitoringLogging.logger.log(
                logTag,
                message = "Failed to recover and upload stuck collections",
                attributes = null,
                throwable = e
            )
        }
    }

    suspend fun removeCollection(collection: MetricsCollection) {
        // Errors are swallowed so that one failed removal does not abort the remaining collections
        // in uploadData's loop.
        try {
            datastore.removeCollection(collection)
        } catch (e: Exception) {
            ClientMonitoringLogging.logger.log(
                logTag,
                message = "Failed to remove collection from datastore",
                attributes = mapOf("collection_id" to collection.id),
                throwable = e
            )
        }
    }

    suspend fun revertFailedUploadsToPendingUpload(collection: MetricsCollection) {
        // Like removeCollection, errors are logged rather than thrown, so uploadData continues
        // with the next collection.
        try {
            datastore.revertCollectionToPendingUpload(collection)
        } catch (e: Exception) {
            ClientMonitoringLogging.logger.log(
                logTag,
                message = "Failed to revert collection to PENDING_UPLOAD",
                attributes = mapOf("collection_id" to collection.id),
                throwable = e
            )
        }
    }

    fun start() {
        if (enablePeriodicUpload) {
            // Periodically upload pending collections
            periodicUploadJob = repositoryScope.launch {
                // Each pass waits before uploading, so the first periodic upload happens one
                // interval after start; delay takes milliseconds and ends early on cancellation.
                while (isActive) {
                    delay(uploadInterval)
                    // With no argument, every PENDING_UPLOAD collection in the datastore is a
                    // candidate.
                    uploadData()
                }
            }
        }
    }

    internal suspend fun uploadData(
        collectionsProvided: List<MetricsCollection>? = null
    ) {
        try {
            val collections = uploadClaimMutex.withLock {
                val pending = datastore.getCollectionsByStatus(UploadStatus.PENDING_UPLOAD)
                // Example: provided [A, B] and pending [B, C] give [B], using the provided B
                // object; null instead gives [B, C].
                val selected = collectionsProvided
                    ?.filter { provided -> pending.any { it.id == provided.id } }
                    ?: pending
                // all on an empty list is true, so an empty selection also returns here; withLock
                // is inline, so the return leaves uploadData and still releases the lock.
                if (selected.all { it.metrics.isEmpty() }) {
                    return
                }

                // Mark collections as UPLOADING at the start
                datastore.markCollectionsStatus(selected, UploadStatus.UPLOADING)
                selected
            }

            // Local copies carry the new status, so later datastore calls receive the UPLOADING
            // version.
            val uploadingCollections = collections.map {
                it.copy(status = UploadStatus.UPLOADING)
            }

            for (collection in uploadingCollections) {
                // An empty collection in a mixed selection gets no upload call and is neither
                // removed nor reverted here.
                if (collection.metrics.isEmpty()) {
                    ClientMonitoringLogging.logger.log(
                        logTag,
                        Level.DEBUG,
                        message = "No collection to upload",
                        attributes = null
                    )
                    continue
                }
                try {
                    // Collections are uploaded one request at a time, in selection order.
                    val response = metricsApi.uploadMetrics(collection.metrics)
                    // A non-blank error message means the collection failed to upload
                    if (!response.errorMessage.isNullOrBlank()) {
                        // A reply with an error message counts as a failure, and the collection is
                        // queued again for a later pass.
                        revertFailedUploadsToPendingUpload(collection)
                        ClientMonitoringLogging.logger.log(
                            logTag,
                            Level.INFO,
                            message = "Collection(s) failed to upload",
                            attributes = mapOf("error_message" to response.errorMessage)
                        )
                    } else {
                        // Full success - remove collection
                        removeCollection(collection)
                        ClientMonitoringLogging.logger.log(
                            logTag,
                            Level.DEBUG,
                            message = "Successfully uploaded metrics",
                            attributes = mapOf(
                                "metrics_count" to collection.metrics.size.toString(),
                                "collection_id" to collection.id
                            )
                        )
                    }
                } catch (e: Exception) {
                    ClientMonitoringLogging.logger.log(
                        logTag,
                        message = "Failed to upload metrics",
                        attributes = mapOf(
                            "collection_id" to collection.id,
                            "metrics_count" to collection.metrics.size.toString()
                        ),
                        throwable = e
                    )

                    // Remove collection on client errors (4xx) except rate limiting (429)
                    if (e is HttpException && e.httpCode in 400..499 && e.httpCode != 429) {
                        removeCollection(collection)
                        ClientMonitoringLogging.logger.log(
                            logTag,
                            Level.WARNING,
                            message = "Discarding metrics due to client error",
                            attributes = mapOf(
                                "http_code" to e.httpCode.toString(),
                                "metrics_count" to collection.metrics.size.toString(),
                                "collection_id" to collection.id
                            )
                        )
                    } else {
                        revertFailedUploadsToPendingUpload(collection)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures in the claim step and anything else thrown outside the
            // per-collection handler, such as a failure to mark collections.
            ClientMonitoringLogging.logger.log(
                logTag,
                message = "Failed to upload collections",
                attributes = null,
                throwable = e
            )
        }
    }
}
