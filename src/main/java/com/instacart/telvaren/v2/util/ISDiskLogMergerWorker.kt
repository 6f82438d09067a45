/*
 * Concatenates every non-directory, non-hprof file in the merger's log directory, oldest first,
 * into one text file, decompressing gzip files detected from their first two bytes, then packs
 * that text into a single-entry zip. The text file is deleted afterwards even if copying or
 * zipping throws. On success the zip's absolute path is returned as output data under
 * "merged_file_path"; otherwise the reason is logged and the work fails. The injected merger must
 * be set in init before doWork runs.
 */
package com.instacart.telvaren.v2.util

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.util.ISDiskLogMerger.MergeResult
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.scopes.ComponentHolder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import okio.GzipSource
import okio.buffer
import okio.sink
import okio.source

class ISDiskLogMergerWorker(
  context: Context,
  workerParams: WorkerParameters,
) : Worker(context, workerParams) {

  init {
    // Injection runs in init so diskLogMerger is set before WorkManager calls doWork; reading the
    // lateinit property earlier would throw.
    ComponentHolder.requireComponent(ApplicationParent::class.java).inject(this)
  }

  @Inject
  lateinit var diskLogMerger: ISDiskLogMerger

  override fun doWork(): Result {
    val logDirectory = diskLogMerger.logDirectory
    val mergedLogFileResult = if (logDirectory.exists()) {
      val mergedDirectory = logDirectory.resolve("mergedLogFile")
      mergedDirectory.mkdirs()
      val zipFile = mergedDirectory.resolve("client_logs.zip")
      // Output from an earlier run is removed first, so the zip existence check below reflects
      // only this run.
      zipFile.delete()
      val textFile = mergedDirectory.resolve("logcat_logs.txt")
      textFile.delete()
      try {
        // Concatenate all log files, unpacking gzipped ones, into one text file
        textFile.sink().buffer().use { sink ->
          val logFiles = (logDirectory.listFiles() ?: emptyArray())
            .filter { !it.isDirectory && it.extension != "hprof" }
            .sortedBy { it.lastModified() }
          // A line separator is written before every file except the first, so three log files
          // produce two separators.
          logFiles.forEachIndexed { index, file ->
            val header = file.source().buffer().use { if (it.request(2L)) it.readByteString(2L) else it.readByteString() }
            // 0x8b1f is the little-endian gzip magic number
            val isGzip = header.size == 2 &&
              0x8b1f == ((header[0].toInt() and 0xff) or ((header[1].toInt() shl 8) and 0xff00))
            // A fresh source is opened because the header peek has already read and closed the
            // first one; a file shorter than two bytes is copied as plain text.
            val source = if (isGzip) GzipSource(file.source()) else file.source()
            source.use {
              if (index != 0) {
                sink.writeUtf8(System.lineSeparator())
              }
              sink.writeAll(it)
            }
          }
        }
        // Closing zipSink closes the zip stream too, which finishes the archive.
        val zipStream = ZipOutputStream(zipFile.sink().buffer().outputStream())
        zipStream.sink().use { zipSink ->
          zipStream.putNextEntry(ZipEntry(textFile.name))
          textFile.source().buffer().use { it.readAll(zipSink) }
          zipStream.closeEntry()
        }
      } finally {
        textFile.delete()
      }
      if (zipFile.exists()) {
        MergeResult.Success(zipFile)
      } else {
        MergeResult.Error("Merged log file not created")
      }
    } else {
      MergeResult.Error("Log directory not found")
    }
    return when (mergedLogFileResult) {
      is MergeResult.Success -> {
        val outputData = Data.Builder()
          .putString("merged_file_path", mergedLogFileResult.file.absolutePath)
          .build()
        Result.success(outputData)
      }
      is MergeResult.Error -> {
        // Only the reason is logged, and the worker reports failure rather than asking for a
        // retry.
        TimberLogger.e(
          "Missing merged log file",
          LogValue("reason", mergedLogFileResult.reason),
        )
        Result.failure()
      }
    }
  }
}
