package com.instacart.shopper.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.core.utils.android.image.ISImageUtils
import com.instacart.shopper.log.Codeowner_sharedshopper_workerspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.sourced_image_task.v1.CreatePhotoRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.File

/**
 * Base class for image upload workers.
 * Provides generic upload pipeline with:
 * - Image compression and validation
 * - MIME type validation (JPG, JPEG, PNG)
 * - File size tracking
 * - Error handling with configurable retry logic
 * - File cleanup
 *
 * Subclasses only need to implement:
 * - performUpload(): The actual upload call
 * - createUploadRequest(): Convert image data to request type
 * - getRetryConfig(): Type-specific retry behavior
 * - Optional: onUploadSuccess(), onUploadTerminalFailure() for custom actions
 *
 * @param context Android context
 * @param workerParams WorkManager worker parameters
 */
abstract class BaseImageUploadWorker<PARENT>(
    context: Context,
    workerParams: WorkerParameters
) : ISRxWorker<PARENT>(context, workerParams) {

    /**
     * Configuration for retry behavior specific to each worker type.
     */
    data class RetryConfig(
        val maxRetryCount: Int = 2,
        val shouldRetryOnError: (Throwable) -> Boolean = { error ->
            // Default: retry unless the error is an unretriable network exception
            !error.isUnretriableNetworkException()
        }
    )

    /**
     * Data class representing processed image data ready for upload.
     */
    data class ProcessedImageData(
        val imageBytes: ByteString,
        val mimeType: String,
        val originalFile: File,
        val retryCount: Int,
        val imageSizeBytes: Int
    )

    /**
     * Main pipeline. Handles:
     * 1. Image validation and compression
     * 2. MIME type detection
     * 3. Creating upload request via subclass
     * 4. Performing upload via subclass
     * 5. Error handling with configurable retry logic
     * 6. File cleanup
     */
    final override fun workSingle(): Single<Result> {
        // fromCallable turns exceptions thrown during preparation into error signals, which the
        // final onErrorReturn handles.
        return Single.fromCallable { processImageForUpload() }
            .flatMap { imageData ->
                logger().i("Base upload worker: Starting image upload")
                val request = createUploadRequest(imageData)
                performUpload(request)
                    .map<Result> {
                        logger().i("Base upload worker: Image uploaded successfully")
                        // The file is deleted before onUploadSuccess runs, so the hook gets a path
                        // that no longer exists on disk.
                        imageData.originalFile.deleteImageFile()
                        onUploadSuccess(imageData.originalFile)
                        Result.success()
                    }
                    .onErrorReturn { error ->
                        logger().i("Base upload worker: Image upload failed retryCount=${imageData.retryCount}")
                        // Errors from the upload, and anything thrown inside the success mapping
                        // above, are turned into a Result here. They never reach the outer
                        // handler.
                        handleUploadError(error, imageData.retryCount, imageData.originalFile)
                    }
            }
            .onErrorReturn { error ->
                logger().w(error, "Base upload worker: Image upload preparation failed")
                // Preparation errors always fail without retry. A missing or blank path, a missing
                // file or a read failure cannot succeed on a later attempt.
                Result.failure()
            }
    }

    /**
     * Processes the image file:
     * 1. Extracts retry count from input data
     * 2. Gets image path from input data
     * 3. Compresses image
     * 4. Detects MIME type
     * 5. Reads image bytes
     */
    private fun processImageForUpload(): ProcessedImageData {
        val imagePath = inputData.getString("image_path")
        // A missing retry_count is treated as the first attempt, 0.
        val retryCount = inputData.getInt("retry_count", 0) + runAttemptCount

        if (imagePath == null || imagePath.isBlank()) {
            throw IllegalArgumentException("Image path is null or blank")
        }

        val imageFile = File(imagePath)
        if (!imageFile.exists()) {
            throw IllegalArgumentException("Image file does not exist: $imagePath")
        }

        // Compress image
        try {
            // A failed downscale is not fatal. The bytes below are read from the same file either
            // way.
            ISImageUtils.downscaleBitmap(
                imageFile,
                3024,
                3024,
                true,
                100
            )
        } catch (e: Exception) {
            logger().w(e, "Image compression failed, continuing with original image")
        }

        // Detect MIME type
        val mimeType = when (imageFile.extension.lowercase()) {
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            else -> {
                // The file is deleted because an unsupported extension would fail the same way on
                // every run. The extension is matched case-insensitively, so "IMG.JPG" maps to
                // image/jpeg.
                imageFile.deleteImageFile()
                throw IllegalArgumentException("Unsupported file extension: ${imageFile.extension}")
            }
        }

        // Read image bytes
        val bytes = try {
            imageFile.readBytes()
        } catch (e: Exception) {
            // The file is removed on a read failure, and rethrowing sends the error to the
            // preparation failure path.
            imageFile.deleteImageFile()
            throw e
        }

        return ProcessedImageData(
            imageBytes = bytes.toByteString(),
            mimeType = mimeType,
            originalFile = imageFile,
            retryCount = retryCount,
            imageSizeBytes = bytes.size
        )
    }

    /**
     * Handles upload errors with configurable retry logic.
     */
    private fun handleUploadError(
        error: Throwable,
        currentRetryCount: Int,
        imageFile: File
    ): Result {
        val retryConfig = getRetryConfig()
        val maxRetries = retryConfig.maxRetryCount
        return when {
            // The retry limit is checked before the error type, so once retry_count reaches
            // maxRetryCount even a retriable error ends in failure. With the default of 2, counts
            // 0 and 1 may retry and count 2 fails.
            currentRetryCount >= maxRetries -> {
                imageFile.deleteImageFile()
                onUploadTerminalFailure(imageFile)
                Result.failure()
            }
            // A retry keeps the file on disk so the next attempt can read it again. Both failure
            // branches delete it first.
            retryConfig.shouldRetryOnError(error) -> {
                Result.retry()
            }
            else -> {
                imageFile.deleteImageFile()
                onUploadTerminalFailure(imageFile)
                Result.failure()
            }
        }
    }

    companion object {
        /**
         * Delete the image file from disk.
         */
        @JvmStatic
        fun File.deleteImageFile() {
            try {
                // The delete result is ignored, and exceptions are only logged, so cleanup never
                // changes the returned Result.
                if (exists()) {
                    delete()
                }
            } catch (e: Exception) {
                logger().d("Exception deleting image file: ${e.message}")
            }
        }

        /**
         * Logger of the owning team, or the default logger when no team is set.
         */
        private fun logger(): Logger {
            // With no owning team, logging falls back to TimberLogger.
            val team = Codeowner_sharedshopper_workerspublic.CODEOWNER
            return if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
        }
    }

    /**
     * Retry configuration specific to this worker type.
     */
    abstract fun getRetryConfig(): RetryConfig

    /**
     * Creates the upload request from processed image data.
     */
    abstract fun createUploadRequest(imageData: ProcessedImageData): CreatePhotoRequest

    /**
     * Performs the actual upload specific to this worker type.
     *
     * @param request The upload request
     * @return Single result
     */
    abstract fun performUpload(request: Any?): Single<*>

    /**
     * Called when upload succeeds.
     */
    open fun onUploadSuccess(imageFile: File) {}

    /**
     * Called when upload fails terminally.
     */
    open fun onUploadTerminalFailure(imageFile: File) {}
}
