/*
 * Scans app storage and, when the total passes a size threshold, writes one info log with totals,
 * selected file and directory sizes, and for one variant per-directory breakdowns. A remote
 * experiment picks the variant, and the control variant returns before any disk access. Otherwise
 * ISAnomalyDebugUtil.getFileProperties walks the given file's tree and fills two queues owned by
 * this call, which are then read to build the log attributes. The Unit result lets the class plug
 * into an RxJava Supplier.
 */
package com.instacart.telvaren.v2

import com.instacart.roulette.Features
import com.instacart.shopper.log.LogArray
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogData
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.functions.Supplier
import java.io.File
import java.util.PriorityQueue

class AnomalyConfigSupplier(
    private val file: File?,
    private val impl: PlatformRouletteImpl,
) : Supplier<Unit> {
    override fun get() {
        val experiment = Features.newExperiment(ROULETTE_EXPERIMENT_NAME)
        // The cast throws if the evaluated value is not a String; lowercasing makes the match
        // case-insensitive, and any other value falls to CONTROL.
        val variant = (impl.client.evaluate(experiment) as String).lowercase()
        val anomalyConfigVariant = when (variant) {
            "simple" -> ISAnomalyDebugUtil.AnomalyConfigVariant.SIMPLE
            "detailed" -> ISAnomalyDebugUtil.AnomalyConfigVariant.DETAILED
            else -> ISAnomalyDebugUtil.AnomalyConfigVariant.CONTROL
        }
        if (anomalyConfigVariant == ISAnomalyDebugUtil.AnomalyConfigVariant.CONTROL) {
            return
        }
        // Both queues are created fresh per call and filled only by the recursive walk; the
        // comparator orders ascending by size, so the head is the smallest entry.
        val fileTopK: PriorityQueue<ISAnomalyDebugUtil.FileProperties> =
            PriorityQueue(11) { a, b -> a.sizeInBytes.compareTo(b.sizeInBytes) }
        val dirTopK: PriorityQueue<ISAnomalyDebugUtil.FileProperties> =
            PriorityQueue(11) { a, b -> a.sizeInBytes.compareTo(b.sizeInBytes) }
        // With a null file nothing is scanned or logged.
        if (file != null) {
            val fileProperties =
                ISAnomalyDebugUtil.getFileProperties(anomalyConfigVariant, file, fileTopK, dirTopK)
            // The threshold is 1,000,000,000 bytes: a total of 999,999,999 logs nothing, while
            // 1,000,000,000 logs.
            if (fileProperties.sizeInBytes >= 1e9.toLong()) {
                // take(5) reads the first five elements in the queue's iteration order, which
                // follows its internal heap layout rather than full sorted order.
                val topFiles = fileTopK.take(5)
                val topDirs = dirTopK.take(5)
                val isDetailed = anomalyConfigVariant == ISAnomalyDebugUtil.AnomalyConfigVariant.DETAILED

                val params = mutableListOf<LogAttribute>()

                // For example, 1,500,000,000 bytes renders as "1500000000 bytes (1500.00 mb)".
                params.add(LogValue("total", "${fileProperties.sizeInBytes} bytes (${ISAnomalyDebugUtil.toMb(fileProperties.sizeInBytes)} mb)"))
                params.add(LogValue("total_file_count", fileProperties.numFiles))
                params.add(
                    LogArray(
                        "top_files",
                        topFiles.map { "${it.name}: ${ISAnomalyDebugUtil.toMb(it.sizeInBytes)} mb" }
                            .toTypedArray()
                    )
                )
                params.add(
                    LogArray(
                        "top_directories",
                        topDirs.map { "${it.name}: ${ISAnomalyDebugUtil.toMb(it.sizeInBytes)} mb" }
                            .toTypedArray()
                    )
                )
                if (isDetailed) {
                    params.add(
                        LogArray(
                            "top_file_type_counts_from_top_directories",
                            topDirs.filter { it.fileTypeCounts != null }
                                .map { dirProp ->
                                    "${dirProp.name}: ${
                                        dirProp.fileTypeCounts!!.entries.map { e -> "${e.key}: ${e.value}" }
                                    }"
                                }.toTypedArray()
                        )
                    )
                    // Each directory contributes up to five entries from its own queue, so at most
                    // 25 lines appear here.
                    params.add(
                        LogArray(
                            "top_file_sizes_from_top_5_directories",
                            topDirs.map { it.topFileSizes ?: emptyList() }
                                .flatMap { it.take(5) }
                                .map { "${it.name}: ${ISAnomalyDebugUtil.toMb(it.sizeInBytes)} mb" }
                                .toTypedArray()
                        )
                    )
                }
                // The attribute list is spread into LogData's varargs under the single "storage"
                // key.
                TimberLogger.i("App storage usage is abnormally high", LogData("storage", *params.toTypedArray()))
            }
        }
    }

    companion object {
        const val ROULETTE_EXPERIMENT_NAME = "shopper_android_mario_storage_anomaly_config"
    }
}
