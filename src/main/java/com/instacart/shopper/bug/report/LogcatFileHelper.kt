package com.instacart.shopper.bug.report

import com.instacart.shopper.log.Codeowner_sharedbug_reportpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.io.File
import java.io.RandomAccessFile

class LogcatFileHelper {

    companion object {
        /**
         * Must equal the tag LogDataCreator logs with. Lines without it are skipped during id
         * extraction.
         */
        val DEVICE_LOGGER_TAG_REGEX = Regex("BugReportMeta")

        val BATCH_ID_REGEX = Regex("batchId:\\s*(\\d+)")

        /**
         * Captures the text between the brackets, and NUMBER_REGEX splits it. "orderDeliveryIds:
         * [12, 34]" gives 12 and 34, while "[]" gives none.
         */
        val DELIVERY_ID_REGEX = Regex("orderDeliveryIds:\\s*\\[([^\\]]*)\\]")

        val NUMBER_REGEX = Regex("\\d+")
    }

    private val teamLogger: Logger
        get() {
            val team = Codeowner_sharedbug_reportpublic.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    fun extractData(attachmentFile: File, logSource: String): ExtractedData {
        val firstLogStartDate: String
        val lastLogEndDate: String

        // A missing or zero-length file gets "Empty file" for both dates, and id extraction below
        // is skipped as well.
        if (!attachmentFile.exists() || attachmentFile.length() == 0L) {
            firstLogStartDate = "Empty file"
            lastLogEndDate = "Empty file"
        } else {
            // 1. Get First Log Date (reads only the first line)
            firstLogStartDate = attachmentFile.bufferedReader().use { reader ->
                reader.readLine()?.let { firstLine ->
                    LogConstants.DATE_REGEX.find(firstLine)?.value
                }
            } ?: "Unknown"

            // 2. Get Last Log Date using RandomAccessFile
            // Try to read just the end of the file first, then step back chunk by chunk
            lastLogEndDate = if (attachmentFile.length() != 0L) {
                try {
                    val raf = RandomAccessFile(attachmentFile, "r")
                    raf.use { randomFile ->
                        val fileLength = attachmentFile.length()
                        val chunkSize = 8192
                        // Starts with the last 8192 bytes. A 5000-byte file is read from offset 0
                        // in one pass.
                        var startPos = maxOf(0L, fileLength - chunkSize)

                        // Safety: limit maximum bytes read
                        val maxBytesToRead = minOf(fileLength, 50000L)

                        // Try to read from progressively further back if needed
                        var totalBytesRead = 0L

                        while (startPos >= 0 && totalBytesRead < maxBytesToRead) {
                            randomFile.seek(startPos)
                            // For a 20000-byte file, the first chunk starts at 11808 and reads
                            // 8192 bytes.
                            val bytesToRead = minOf(chunkSize, (fileLength - startPos).toInt())
                            val buffer = ByteArray(bytesToRead)
                            randomFile.readFully(buffer)
                            totalBytesRead += bytesToRead

                            val chunk = try {
                                String(buffer, Charsets.UTF_8)
                            } catch (e: Exception) {
                                // String conversion failed, try with ISO_8859_1
                                String(buffer, Charsets.ISO_8859_1)
                            }
                            // The last match in a chunk is the date nearest the end of the file.
                            val matches = LogConstants.DATE_REGEX.findAll(chunk).toList()

                            if (matches.isNotEmpty()) {
                                // Found dates, return the last one
                                return@use matches.last().value
                            }

                            // No dates found in this chunk, go back further with overlap
                            if (startPos == 0L) break
                            startPos = maxOf(0L, startPos - (chunkSize - 100)) // 100 byte overlap
                        }
                        // No date found
                        null
                    }
                } catch (e: Exception) {
                    // RandomAccessFile approach failed, log and use fallback
                    teamLogger.tag("LogcatFileHelper").w(e, "Error reading file using new approach")
                    // Fallback to line reading
                    try {
                        // This fallback only scans the first 50 lines, so it yields the last date
                        // found among those lines, not the date at the end of the file.
                        attachmentFile.bufferedReader().use { reader ->
                            var lastDate: String? = null

                            generateSequence { reader.readLine() }
                                .take(50) // Only check the first 50 lines
                                .forEach { line ->
                                    LogConstants.DATE_REGEX.find(line)?.let {
                                        lastDate = it.value
                                    }
                                }
                            lastDate
                        }
                    } catch (e: Exception) {
                        // File reading completely failed, return null as last resort
                        teamLogger.tag("LogcatFileHelper").w(e, "Error reading file using fallback approach")
                        null
                    }
                }
            } else {
                // A null here becomes "Unknown".
                null
            } ?: "Unknown"
        }

        val batchIds = mutableSetOf<Long>()
        val orderDeliveryIds = mutableSetOf<Long>()

        // Ids are only read from files with a "txt" extension, compared case-insensitively.
        if (!attachmentFile.exists() || attachmentFile.extension.lowercase() != "txt" || attachmentFile.length() == 0L) {
            // Skip processing if file doesn't exist, is not a txt file, or is empty
        } else {
            attachmentFile.bufferedReader().use { reader ->
                reader.forEachLine { line ->
                    // First check if this line contains any device logger tag
                    if (!DEVICE_LOGGER_TAG_REGEX.containsMatchIn(line)) {
                        return@forEachLine
                    }

                    // toLongOrNull drops ids too large for a Long. The sets drop repeated ids but
                    // keep first-seen order.
                    BATCH_ID_REGEX.find(line)?.groupValues?.get(1)?.toLongOrNull()?.let { batchIds.add(it) }

                    // Look for deliveryIds pattern
                    DELIVERY_ID_REGEX.find(line)?.groupValues?.get(1)?.let { deliveryIdsStr ->
                        orderDeliveryIds.addAll(
                            NUMBER_REGEX.findAll(deliveryIdsStr).mapNotNull {
                                it.value.toLongOrNull()
                            }.toList()
                        )
                    }
                }
            }
        }

        return ExtractedData(
            logName = attachmentFile.name,
            sizeBytes = attachmentFile.length(),
            appVersion = "4.481.5",
            source = logSource,
            startDate = firstLogStartDate,
            endDate = lastLogEndDate,
            batchIds = batchIds.toList(),
            orderDeliveryIDs = orderDeliveryIds.toList(),
            platform = "Shopper-Android"
        )
    }
}
