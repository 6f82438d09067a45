/*
 * Measures directory trees for storage diagnostics by recursive walk, returning per-directory
 * aggregates while also feeding caller-owned queues with every file and every nested subdirectory.
 * The variant controls whether extension counts and subtree file lists are merged upward. toMb
 * formats byte counts for log output.
 */
package com.instacart.telvaren.v2

import java.io.File
import java.util.PriorityQueue

object ISAnomalyDebugUtil {
    enum class AnomalyConfigVariant {
        CONTROL,
        SIMPLE,
        DETAILED
    }

    private val floatFormat = "%.2f"

    @JvmStatic
    fun toMb(sizeInBytes: Long): String {
        // Divides by 1,000,000, not 1,048,576, keeping two decimals: 2,500,000 bytes gives "2.50".
        return floatFormat.format(sizeInBytes.toFloat() / 1e6f)
    }

    // Walks [directory] recursively, adding every file to [fileTopK] and every subdirectory to [dirTopK].
    // Extension counts and per-directory file sizes are only collected for the DETAILED variant.
    @JvmStatic
    fun getFileProperties(
        anomalyConfigVariant: AnomalyConfigVariant,
        directory: File,
        fileTopK: PriorityQueue<FileProperties>,
        dirTopK: PriorityQueue<FileProperties>
    ): AggregateFileProperties {
        var dirSizeInBytes = 0L
        var totalFiles = 0L
        val fileTypeCounter: LinkedHashMap<String, Int> = linkedMapOf()
        // Ascending-by-size queue of this directory's direct files, plus every file beneath it
        // when subtree results are merged.
        val currentTopFileSizes: PriorityQueue<FileProperties> =
            PriorityQueue(11) { a, b -> a.sizeInBytes.compareTo(b.sizeInBytes) }
        (directory.listFiles() ?: emptyArray()).forEach {
            if (it.isDirectory) {
                val aggregateFileProperties =
                    getFileProperties(anomalyConfigVariant, it, fileTopK, dirTopK)
                // Sizes add up through every ancestor: a directory A holding a 100-byte file and
                // subdirectory B with a 50-byte file totals 150 bytes and 2 files.
                dirSizeInBytes += aggregateFileProperties.sizeInBytes
                totalFiles += aggregateFileProperties.numFiles

                val topFileSizes = aggregateFileProperties.topFileSizes
                val fileTypeCounts = aggregateFileProperties.fileTypeCounts
                // Merging child results makes a DETAILED directory's counts and file list cover
                // its whole subtree; other variants leave the counter empty and keep only direct
                // files.
                if (anomalyConfigVariant == AnomalyConfigVariant.DETAILED) {
                    fileTypeCounts?.forEach {
                        fileTypeCounter.compute(it.key) { _, v -> (v ?: 0) + it.value }
                    }
                    if (topFileSizes != null) {
                        currentTopFileSizes.addAll(topFileSizes)
                    }
                }
                // Subdirectories at every depth are added, named by bare name only, while the root
                // passed in by the caller is never added itself.
                dirTopK.add(
                    FileProperties(
                        it.name,
                        aggregateFileProperties.sizeInBytes,
                        aggregateFileProperties.numFiles,
                        fileTypeCounts,
                        topFileSizes
                    )
                )
            } else {
                // Any entry that is not a directory counts toward size and file total, but only
                // regular files are counted by extension.
                val size = it.length()
                dirSizeInBytes += size
                totalFiles += 1
                if (anomalyConfigVariant == AnomalyConfigVariant.DETAILED && it.isFile) {
                    fileTypeCounter[it.extension] = (fileTypeCounter[it.extension] ?: 0) + 1
                }
                // Files carry their full path and a file count of zero.
                val fileProperty = FileProperties(directory.absolutePath + "/" + it.name, size, 0)
                currentTopFileSizes.add(fileProperty)
                fileTopK.add(fileProperty)
            }
        }
        return AggregateFileProperties(
            dirSizeInBytes,
            totalFiles,
            fileTypeCounter,
            currentTopFileSizes
        )
    }

    /**
     * Result of one directory walk; getFileProperties always fills both collections, even when
     * empty.
     */
    data class AggregateFileProperties(
        val sizeInBytes: Long = 0,
        val numFiles: Long = 0,
        val fileTypeCounts: LinkedHashMap<String, Int>? = null,
        val topFileSizes: PriorityQueue<FileProperties>? = null
    )

    /**
     * Describes one file or one directory; only directory entries fill the count and nested-size
     * fields.
     */
    data class FileProperties(
        val name: String,
        val sizeInBytes: Long,
        val numFiles: Long,
        val fileTypeCounts: LinkedHashMap<String, Int>? = null,
        val topFileSizes: PriorityQueue<FileProperties>? = null
    )

}
