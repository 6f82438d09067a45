/*
 * Runs as a WorkManager worker that uploads one zipped log bundle, named by the merged_file_path
 * input, to the bug report endpoint as a multipart part. With it go JSON properties read from the
 * logcat_logs.txt inside the zip and a one-line summary comment. The dependencies are
 * field-injected in init, so they are ready before doWork runs. Property extraction never blocks
 * the upload: a missing, empty or unreadable zip yields placeholder values instead. Upload errors
 * decide the result. An unauthorized error fails at once while a toggle is on; other errors retry
 * until five retries are used, and only then is the bundle deleted.
 */
package com.instacart.shopper.bug.report

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.bug_report.ISBugRepoApiImpl
import com.instacart.shopper.core.errors.isUnauthorizedException
import com.instacart.shopper.log.Codeowner_sharedbug_reportpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.toRequestBody
import com.instacart.shopper.scopes.ComponentHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale
import java.util.zip.ZipFile
import javax.inject.Inject

class ISDiskLogUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    @Inject
    lateinit var api: ISBugRepoApiImpl

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var logcatFileHelper: LogcatFileHelper

    @Inject
    lateinit var roulette: ISDiskLogRouletteImpl

    init {
        // Fills the four lateinit fields above; doWork reads all of them, so this must run first.
        ComponentHolder.requireComponent(Parent::class.java).inject(this)
    }

    /**
     * requireComponent looks up a component of this type and calls inject on it with this worker.
     */
    interface Parent {
        fun inject(worker: ISDiskLogUploadWorker)
    }

    override fun doWork(): Result {
        val filePathKey = "merged_file_path"
        // Read outside the try, so a missing path key throws out of doWork instead of reaching the
        // retry logic below.
        val bundleFilePath = inputData.getString(filePathKey)!!
        val bundleFile = File(bundleFilePath)

        return try {
            // Uploads are via POST multi part
            val mediaType = "multipart/form-data".toMediaTypeOrNull()

            val requestFile = bundleFile.asRequestBody(mediaType)

            // The whole bundle file becomes one form part named bug_log_bundle, carrying the
            // file's own name.
            val filePart = MultipartBody.Part.createFormData("bug_log_bundle", bundleFile.name, requestFile)

            // Zip problems never throw from here, because the method falls back to placeholder
            // values, so the upload goes ahead even with an unreadable bundle.
            val logExtractedData = extractDataFromZipFile(file = bundleFile)

            val startDate = logExtractedData.startDate
            val endDate = logExtractedData.endDate
            val fileSize = try {
                val bytes = bundleFile.length()
                // 1_048_576 bytes is one MiB. For example, 1_572_864 bytes prints as 1.50 MB and
                // 2_048 bytes as 2.00 KB. Locale.US keeps the decimal separator a dot on every
                // device.
                if (bytes >= 1_048_576) {
                    String.format(Locale.US, "%.2f MB", bytes / 1_048_576.0)
                } else {
                    String.format(Locale.US, "%.2f KB", bytes / 1024.0)
                }
            } catch (e: Exception) {
                Timber.tag("DiskLogWorker").w(e, "Error reading file size")
                "Unknown"
            }

            // With comment "manual" this reads "[manual] From: <start>, To: <end>, Size: 1.50 MB".
            // An absent comment input leaves the brackets empty.
            val extraComment = "[$comment] From: $startDate, To: $endDate, Size: $fileSize"
            Timber.i("Attempting to upload logs from source: $comment")

            // blockingAwait holds this background thread until the request finishes and rethrows
            // any error from it; the catch below turns that error into a result.
            api.bugEndpoint.postBugReport(
                properties = moshi.adapter<ExtractedData>(ExtractedData::class.java, Util.NO_ANNOTATIONS, null)
                    .toJson(logExtractedData)
                    .toRequestBody(),
                comment = extraComment.toRequestBody(),
                images = listOf(filePart)
            ).blockingAwait()

            Result.success()
        } catch (e: Exception) {
            // An unauthorized error ends the work without a retry only while this toggle is on.
            // With the toggle off, it falls through to the normal retry path.
            if (e.isUnauthorizedException() &&
                roulette.engagementRoulette.evaluate(
                    FeatureToggle("shoppers_android_engagement_disable_bugreport_upload_retry_on_unauthenticated_error")
                )
            ) {
                // There's no retry if its unauthorised
                Result.failure()
            } else if (runAttemptCount < 5) {
                // runAttemptCount starts at 0, so runs 0 through 4 retry and the sixth run, at
                // count 5, gives up.
                Result.retry()
            } else {
                // Only this branch removes the bundle; the file stays on disk after a success and
                // after the unauthorized failure.
                bundleFile.delete()
                Result.failure()
            }
        }
    }

    /**
     * Returns ExtractedData for the bundle in every case. That is the data parsed from
     * logcat_logs.txt when the entry is present and readable. Otherwise it is placeholder values,
     * with source set to comment and platform set to Shopper-Android.
     */
    fun extractDataFromZipFile(file: File): ExtractedData {
        if (!file.exists()) {
            Timber.tag("DiskLogWorker").w("Zip file does not exist: ${file.absolutePath}")
            return ExtractedData(
                logName = "Unknown",
                sizeBytes = 0L,
                appVersion = "Unknown",
                source = comment,
                startDate = "Unknown",
                endDate = "Unknown",
                batchIds = emptyList(),
                orderDeliveryIDs = emptyList(),
                platform = "Shopper-Android"
            )
        }

        // Handle empty files
        if (file.length() == 0L) {
            Timber.tag("DiskLogWorker").w("Zip file is empty: ${file.absolutePath}")
            return ExtractedData(
                logName = "Unknown",
                sizeBytes = 0L,
                appVersion = "Unknown",
                source = comment,
                startDate = "Unknown",
                endDate = "Unknown",
                batchIds = emptyList(),
                orderDeliveryIDs = emptyList(),
                platform = "Shopper-Android"
            )
        }
        try {
            // use closes the zip even when the method returns from inside the lambda.
            ZipFile(file).use { zipFile ->
                // Look for the extracted text file (logcat_logs.txt)
                val txtEntry = zipFile.getEntry("logcat_logs.txt")
                if (txtEntry != null) {
                    // extractData takes a File, so the entry is first copied out to a temporary
                    // one. The finally block removes it whether extractData returns or throws.
                    val tempFile = File.createTempFile("temp_logcat_", ".txt")
                    try {
                        zipFile.getInputStream(txtEntry).use { input ->
                            tempFile.outputStream().use { output ->
                                input.copyTo(output, 8192)
                            }
                        }
                        // Use LogcatFileHelper to extract data
                        return logcatFileHelper.extractData(tempFile, comment)
                    } finally {
                        tempFile.delete()
                    }
                }
                // No logcat_logs.txt found, return defaults
                return ExtractedData(
                    logName = "Unknown",
                    sizeBytes = 0L,
                    appVersion = "Unknown",
                    source = comment,
                    startDate = "Unknown",
                    endDate = "Unknown",
                    batchIds = emptyList(),
                    orderDeliveryIDs = emptyList(),
                    platform = "Shopper-Android"
                )
            }
        } catch (e: Exception) {
            // Catch all exceptions from opening/reading the zip file
            Timber.tag("DiskLogWorker").w(e, "Failed to extract data from zip: ${file.absolutePath}")
            // Any failure here ends with the same placeholder values. That covers opening the zip,
            // copying the entry and any error thrown inside extractData.
            return ExtractedData(
                logName = "Unknown",
                sizeBytes = 0L,
                appVersion = "Unknown",
                source = comment,
                startDate = "Unknown",
                endDate = "Unknown",
                batchIds = emptyList(),
                orderDeliveryIDs = emptyList(),
                platform = "Shopper-Android"
            )
        }
    }

    /**
     * Read from input data on every access, and empty when absent. It is used both in the upload
     * comment and as the source of placeholder data.
     */
    val comment: String get() = inputData.getString("comment") ?: ""

    // Logger of this module's code owner team, or the default logger when no team is set
    private val Timber: Logger
        get() {
            val team = Codeowner_sharedbug_reportpublic.CODEOWNER
            // If a team code owner is set but has no registered logger, this throws on every log
            // call.
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }
}
