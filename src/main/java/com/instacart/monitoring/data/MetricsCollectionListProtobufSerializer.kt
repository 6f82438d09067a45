/*
 * Reads and writes the whole list of metrics collections as one protobuf blob for an Okio-backed
 * DataStore. readFrom treats an empty file as the empty default list. Otherwise it decodes the
 * bytes, and any failure is logged at debug level and turned into a CorruptionException. writeTo
 * encodes the list and, on failure, logs a per-collection summary before rethrowing the original
 * exception. Both methods rethrow CancellationException unchanged, and both share one ProtoBuf
 * instance that resolves Instant through InstantSerializer.
 */
package com.instacart.monitoring.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.okio.OkioSerializer
import com.instacart.monitoring.logging.ClientMonitoringLogging
import com.instacart.monitoring.logging.Level
import com.instacart.monitoring.model.internal.MetricsCollection
import java.util.concurrent.CancellationException
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.protobuf.ProtoBuf
import okio.BufferedSink
import okio.BufferedSource

@OptIn(ExperimentalTime::class, ExperimentalSerializationApi::class)
internal class MetricsCollectionListProtobufSerializer(
) : OkioSerializer<List<MetricsCollection>> {

    /**
     * DataStore hands out this empty list when no stored file exists yet.
     */
    override val defaultValue: List<MetricsCollection> = emptyList()

    override suspend fun readFrom(source: BufferedSource): List<MetricsCollection> {
        try {
            val bytes = source.readByteArray()
            // A zero-length file is treated the same as a missing one, not as corrupt data.
            if (bytes.isEmpty()) {
                return defaultValue
            }
            return protoBuf.decodeFromByteArray(ListSerializer(MetricsCollection.serializer()), bytes)
        } catch (e: Exception) {
            // The broad catch would also trap coroutine cancellation, so cancellation is rethrown
            // before any logging or wrapping.
            if (e is CancellationException) {
                throw e
            }
            ClientMonitoringLogging.logger.log(
                tag = "MetricsCollectionSerializer",
                level = Level.DEBUG,
                message = "Failed to deserialize metrics collections from DataStore.",
                attributes = mapOf(
                    "error_message" to (e.message ?: "No error message"),
                ),
            )
            // Wrapping the error in CorruptionException tells DataStore that the stored bytes are
            // unreadable, as opposed to an ordinary I/O failure.
            throw CorruptionException("Failed to deserialize metrics collections", e)
        }
    }

    override suspend fun writeTo(t: List<MetricsCollection>, sink: BufferedSink) {
        try {
            // use closes the sink once the bytes are written, and also when encoding or writing
            // throws.
            sink.use {
                sink.write(protoBuf.encodeToByteArray(ListSerializer(MetricsCollection.serializer()), t))
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            // The counts and the summary are built only on the failure path, so a successful write
            // does no extra work for logging.
            val metricCount = t.sumOf { it.metrics.size }
            val collectionSummary = t.joinToString(", ") { collection -> "id=${collection.id}, metrics=${collection.metrics.size}, status=${collection.status}" }
            ClientMonitoringLogging.logger.log(
                tag = "MetricsCollectionSerializer",
                level = Level.DEBUG,
                message = "Failed to serialize metrics collections to DataStore.",
                attributes = mapOf(
                    "metrics_count" to metricCount.toString(),
                    "collections" to collectionSummary,
                    "error_message" to (e.message ?: "No error message"),
                ),
            )
            // Rethrowing makes the DataStore update fail instead of appearing to succeed with
            // nothing written.
            throw e
        }
    }

    /**
     * Built lazily on the first read or write, then shared by both methods.
     */
    private val protoBuf: ProtoBuf by lazy {
        ProtoBuf {
            serializersModule = SerializersModule {
                contextual(Instant::class, InstantSerializer)
            }
        }
    }
}
