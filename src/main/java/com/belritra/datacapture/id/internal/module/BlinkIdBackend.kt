/*
 * Adapts the Microblink recognizer runner to the NativeIdCaptureBackend contract. updateSettings
 * stores settings and, on first use, sets the license key and builds an SdcRecognizer.
 * processFrame then runs each frame through the runner and stores the outcome in lastResult, which
 * the getters read. Quad-detection callbacks registered on the runner fill lastDocumentQuad and
 * lastIssue during recognition, and processResult then consumes that quad. Setup runs once until
 * deinitialize clears its flags. If the ABI is unsupported or setup fails, initializationError
 * stays set, and processFrame records an InitializationFailure instead of scanning.
 */
package com.belritra.datacapture.id.internal.module

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.microblink.blinkid.MicroblinkSDK
import com.microblink.blinkid.directApi.RecognizerRunner
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.image.ImageBuilder
import com.microblink.blinkid.image.InputImage
import com.microblink.blinkid.metadata.MetadataCallbacks
import com.microblink.blinkid.metadata.detection.quad.DisplayableQuadDetection
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.util.LoggingSettings
import com.microblink.blinkid.view.recognition.DetectionStatus
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.AppAndroidEnvironment
import com.belritra.datacapture.core.internal.sdk.OcrBackend
import com.belritra.datacapture.core.internal.sdk.OcrBackendGuard
import com.belritra.datacapture.core.internal.sdk.UsedByReflection
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.graphic.ImageBufferFormat
import com.belritra.datacapture.core.internal.sdk.common.graphic.format
import com.belritra.datacapture.core.internal.sdk.extensions.toNv21Bytes
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import java.nio.ByteBuffer
import kotlin.text.Regex

@UsedByReflection
class BlinkIdBackend(
    private val context: Context,
    private val recognizerRunner: RecognizerRunner
) : NativeIdCaptureBackend(), OcrBackend {

    companion object {
        /**
         * Only these ARM ABIs pass isDeviceAbiSupported; any other ABI is rejected before any SDK
         * call is made.
         */
        private val SUPPORTED_ABIS = listOf("arm64-v8a", "armeabi-v7a")
    }

    private var settings: NativeIdCaptureSettings = NativeIdCaptureSettings.create()

    /**
     * Null until the first successful setup; after that, each call to createOrReplaceRecognizer
     * replaces it.
     */
    var recognizer: SdcRecognizer? = null
    /**
     * Written by the quad callback during recognition, cleared at the start of each processFrame,
     * and handed to processResult.
     */
    private var lastDocumentQuad: Quadrilateral? = null

    /**
     * Once true, ensureInitialized returns NONE immediately, so a settings change cannot rebuild
     * the recognizer until deinitialize runs.
     */
    private var initializeCalled = false
    private var initializationError: Throwable? = null
    /**
     * Tracked apart from initializeCalled: if recognizer creation throws after the key was set, a
     * retry skips the license setup.
     */
    private var blinkIdLicenseKeySet = false

    /**
     * Assigned only on the YUV path.
     */
    private var lastImage: InputImage? = null
    private var lastIssue: NativeIdCaptureIssue? = null

    /**
     * Holds a single variant, so at most one of getLastError, getLastResult and getLocalizedOnlyId
     * returns non-null.
     */
    private var lastResult: RecognitionResult = RecognitionResult.None

    /**
     * Taken as the first entry of Build.SUPPORTED_ABIS. It is internal and mutable, so module code
     * can set it before setup runs.
     */
    internal var deviceAbi: String = Build.SUPPORTED_ABIS.first()
    /**
     * The no-argument constructor, marked for reflection, uses the application context and the
     * runner's singleton instance.
     */
    @UsedByReflection
    constructor() : this(
        AppAndroidEnvironment.applicationContext,
        RecognizerRunner.getSingletonInstance()
    )

    /**
     * Cancels and terminates the runner, then re-initializes it with the new recognizer's bundle.
     * Every switch between full-frame and cropped-image mode therefore costs a full terminate and
     * initialize cycle. The metadata callbacks are registered again each time.
     */
    private fun createOrReplaceRecognizer(scanCroppedDocumentImage: Boolean) {
        recognizerRunner.cancel()
        recognizerRunner.terminate()
        val newRecognizer: SdcRecognizer =
            SdcRecognizer.create(settings, scanCroppedDocumentImage)
        // Cleared before initialize so that only an error from this attempt is reported.
        initializationError = null
        recognizerRunner.initialize(context, newRecognizer.recognizerBundle) {
            initializationError = it
        }
        val callbacks = MetadataCallbacks()
        callbacks.setQuadDetectionCallback { metadata ->
            onDocumentQuadDetected(metadata)
        }
        recognizerRunner.setMetadataCallbacks(callbacks)
        recognizer = newRecognizer
    }

    private fun ensureInitialized(): NativeIdCaptureBackendInitializationError {
        if (initializeCalled) {
            return NativeIdCaptureBackendInitializationError.NONE
        }
        if (!isDeviceAbiSupported()) {
            // The early return leaves initializeCalled false, so each later call repeats the ABI
            // check and sets this error again.
            initializationError =
                IllegalStateException("x86 and x86_64 ABIs are not supported for ID scanning.")
            return NativeIdCaptureBackendInitializationError.UNSUPPORTED_ABI
        }
        return try {
            initMicroblinkSdkIfNeeded()
            createOrReplaceRecognizer(false)
            initializeCalled = true
            NativeIdCaptureBackendInitializationError.NONE
        } catch (e: Throwable) {
            // Every throwable is mapped. A license-version message becomes
            // UNSUPPORTED_BLINK_ID_VERSION; anything else, including a failed key check, becomes
            // BLINK_ID_LICENSE_KEY_MISSING.
            initializationError = e
            if (isInvalidMicroblinkVersionError(e)) {
                NativeIdCaptureBackendInitializationError.UNSUPPORTED_BLINK_ID_VERSION
            } else {
                NativeIdCaptureBackendInitializationError.BLINK_ID_LICENSE_KEY_MISSING
            }
        }
    }

    private fun initMicroblinkSdkIfNeeded() {
        if (!blinkIdLicenseKeySet) {
            OcrBackendGuard.setBackend(this)

            LoggingSettings.disableMicroblinkLogging()

            // check throws IllegalStateException for a null or empty key; ensureInitialized
            // catches it.
            check(!settings.licenseKey.isNullOrEmpty())
            // The check above rules out null, so this cast succeeds.
            val licenseKey = settings.licenseKey as String

            val licensee = settings.licensee
            // A blank licensee selects the two-argument setLicenseKey; otherwise the licensee is
            // passed too. Both branches suppress the trial warning first.
            if (licensee.isNullOrBlank()) {
                MicroblinkSDK.setShowTrialLicenseWarning(false)
                MicroblinkSDK.setLicenseKey(licenseKey, context)
            } else {
                MicroblinkSDK.setShowTrialLicenseWarning(false)
                MicroblinkSDK.setLicenseKey(licenseKey, licensee, context)
            }

            blinkIdLicenseKeySet = true
        }
    }

    private fun isDeviceAbiSupported(): Boolean {
        return deviceAbi in SUPPORTED_ABIS
    }

    private fun isInvalidMicroblinkVersionError(t: Throwable): Boolean {
        // matches requires the whole message to fit the pattern, so a message with extra text
        // before or after it does not count as a version error.
        val regex =
            Regex("This license is invalid for version .+\\. It is valid only for licensee '.+', for product '.*' on platform '.*' up to version .*\\. Please contact support for more information\\.")
        val message = t.message ?: return false
        return message.matches(regex)
    }

    /**
     * Called from the quad-detection callback registered in createOrReplaceRecognizer.
     */
    private fun onDocumentQuadDetected(displayableQuadDetection: DisplayableQuadDetection) {
        updateLastDocumentQuad(displayableQuadDetection)
        updateDetectionIssue(displayableQuadDetection)
    }

    /**
     * Runs up to two passes. The first pass always uses the full frame. Its result is kept only
     * when back scanning is pending, or when it is a Success of type STAGE_SUCCESSFUL or
     * SUCCESSFUL. Otherwise the recognizer switches to cropped-image mode and a second pass on the
     * same bitmap gives the result. For example, a front-side Failure from the first pass triggers
     * the cropped retry.
     */
    private fun recognizeBitmap(imageBuffer: NativeImageBuffer): BlinkIdResult {
        val bitmap: Bitmap =
            Bitmap.createBitmap(imageBuffer.width, imageBuffer.height, Bitmap.Config.ARGB_8888)
        val byteBuffer = ByteBuffer.wrap(imageBuffer.toBitmap())
        // copyPixelsFromBuffer throws if the buffer holds fewer bytes than the ARGB_8888 bitmap
        // needs, which is width times height times 4.
        bitmap.copyPixelsFromBuffer(byteBuffer)
        var requiresScanningBack = recognizer?.isBackScanNeeded ?: false
        val sdcScanImage = recognizer?.isScanCroppedDocumentImageEnabled ?: false
        if (!requiresScanningBack && sdcScanImage) {
            // First pass always runs on the full frame.
            createOrReplaceRecognizer(false)
        }
        val result = recognizerRunner.recognizeBitmap(bitmap, Orientation.ORIENTATION_LANDSCAPE_RIGHT)

        var scanningFinished = false
        if (result is BlinkIdResult.Success && (
                result.type == RecognitionSuccessType.STAGE_SUCCESSFUL ||
                    result.type == RecognitionSuccessType.SUCCESSFUL
                )
        ) {
            scanningFinished = true
        }

        if (!requiresScanningBack && !scanningFinished) {
            // Nothing recognized on the full frame: retry on the cropped document image.
            if (recognizer?.isScanCroppedDocumentImageEnabled != true) {
                createOrReplaceRecognizer(true)
            }
            return recognizerRunner.recognizeBitmap(bitmap, Orientation.ORIENTATION_LANDSCAPE_RIGHT)
        }

        return result
    }

    /**
     * Converts the frame to NV21 and builds an InputImage from it. This path always runs a single
     * full-frame pass and never retries on the cropped image.
     */
    private fun recognizeCamera1N21Frame(imageBuffer: NativeImageBuffer): BlinkIdResult {
        lastImage = ImageBuilder.buildInputImageFromCamera1NV21Frame(
            imageBuffer.toNv21Bytes(),
            imageBuffer.width,
            imageBuffer.height,
            Orientation.ORIENTATION_LANDSCAPE_RIGHT,
            null
        )
        if (recognizer?.isScanCroppedDocumentImageEnabled == true) {
            createOrReplaceRecognizer(false)
        }
        return recognizerRunner.recognizeImage(lastImage!!)
    }

    private fun resetRecognizerRunner(hardReset: Boolean = true) {
        recognizerRunner.resetRecognitionState(hardReset)
    }

    private fun resetSdcRecognizer(hardReset: Boolean) {
        recognizer?.reset(hardReset)
    }

    private fun updateDetectionIssue(displayableQuadDetection: DisplayableQuadDetection) {
        // Only these statuses map to an issue. Any other status leaves lastIssue unchanged within
        // the frame, since processFrame clears it at the start.
        val detectedIssue =
            when (displayableQuadDetection.detectionStatus) {
                DetectionStatus.CAMERA_TOO_FAR -> NativeIdCaptureIssue.CAMERA_TOO_FAR
                DetectionStatus.CAMERA_TOO_CLOSE,
                DetectionStatus.DOCUMENT_TOO_CLOSE_TO_CAMERA_EDGE,
                DetectionStatus.DOCUMENT_PARTIALLY_VISIBLE -> NativeIdCaptureIssue.DOCUMENT_ONLY_PARTIALLY_VISIBLE
                else -> null
            }
        if (detectedIssue != null) {
            lastIssue = detectedIssue
        }
    }

    private fun updateLastDocumentQuad(displayableQuadDetection: DisplayableQuadDetection) {
        // An empty display location yields null, so processResult receives no quad for this frame.
        lastDocumentQuad = if (displayableQuadDetection.displayLocation.isEmpty.not()) {
            displayableQuadDetection.displayLocation.toQuadrilateral()
        } else null
    }

    /**
     * Only the flags are cleared. The next ensureInitialized sets the license key again and
     * rebuilds the recognizer.
     */
    override fun deinitialize() {
        initializeCalled = false
        blinkIdLicenseKeySet = false
    }

    override fun getLastError(): NativeIdCaptureBackendError? {
        return if (lastResult is RecognitionResult.InitializationFailure) {
            val initLastResult = lastResult as RecognitionResult.InitializationFailure
            NativeIdCaptureBackendError.create(
                NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR, initLastResult.message
            )
        } else null
    }

    override fun getLastIssue(): NativeIdCaptureIssue? {
        return lastIssue
    }

    override fun getLastResult(): NativeCapturedId? {
        return if (lastResult is RecognitionResult.Success) {
            (lastResult as RecognitionResult.Success).capturedId
        } else null
    }

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? {
        return if (lastResult is RecognitionResult.IdLocalized) {
            (lastResult as RecognitionResult.IdLocalized).localizedId
        } else null
    }

    /**
     * Order matters here. Setup runs first, and setup errors stop the frame. Per-frame state is
     * cleared next, so callbacks during this recognition fill it fresh. A runner that is not READY
     * is cancelled before the frame is dispatched by format.
     */
    override fun processFrame(imageBuffer: NativeImageBuffer) {
        ensureInitialized()
        val initializationError = this.initializationError
        if (initializationError != null) {
            lastResult = RecognitionResult.InitializationFailure(initializationError.message)
            return
        }
        recognizer!!.unsupportedDocumentImageData = null
        lastDocumentQuad = null
        lastIssue = null
        if (recognizerRunner.currentState != RecognizerRunner.State.READY) {
            recognizerRunner.cancel()
        }
        val result = when (imageBuffer.format) {
            ImageBufferFormat.ARGB -> recognizeBitmap(imageBuffer)
            ImageBufferFormat.YUV -> recognizeCamera1N21Frame(imageBuffer)
        }
        if (result is BlinkIdResult.Success) {
            // processResult turns the recognizer's state plus the detected quad into the stored
            // RecognitionResult.
            lastResult = recognizer!!.processResult(lastDocumentQuad)
            if (lastResult is RecognitionResult.IdLocalized &&
                (lastResult as RecognitionResult.IdLocalized).isScanningWrongSide
            ) {
                lastIssue = NativeIdCaptureIssue.SCANNING_WRONG_SIDE
            }
            // A completed scan or a requested soft reset triggers resetRecognitionState(false),
            // which prepares the runner for the next document.
            if (recognizer!!.isScanningCompleted || recognizer!!.requestSoftReset) {
                resetRecognizerRunner(false)
            }
            if (recognizer!!.isFrontDocumentUnsupported &&
                settings.scannerType.isVizEnabled()
            ) {
                // When the front document is unsupported and VIZ scanning is enabled, both the
                // runner and the recognizer get a hard reset. The lastResult from processResult is
                // kept.
                reset(true)
                return
            }
        } else if (result is BlinkIdResult.Failure) {
            // A runner failure is stored as an InitializationFailure, so getLastError reports it
            // as INITIALIZATION_ERROR.
            lastResult = RecognitionResult.InitializationFailure(result.error.message)
        }
    }

    override fun reset(hardReset: Boolean) {
        // The runner is reset before the recognizer, with the same hard or soft flag.
        resetRecognizerRunner(hardReset)
        resetSdcRecognizer(hardReset)
    }

    override fun setDetectionOnlyMode(detectionOnlyMode: Boolean) {
        // Not relevant for this backend
    }

    override fun updateSettings(settings: NativeIdCaptureSettings): NativeIdCaptureBackendInitializationError {
        // If setup has already run, the new settings reach the recognizer only when
        // recognizeBitmap or recognizeCamera1N21Frame next rebuilds it.
        this.settings = settings
        return ensureInitialized()
    }
}
