/*
 * Implements the backend contract for devices whose ABI the recognizer cannot run on.
 * updateSettings reports UNSUPPORTED_ABI, and getLastError always returns an initialization error
 * built from a fixed message. Every other call does nothing or returns null, so callers see one
 * consistent error and never a result.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.internal.sdk.OcrBackend
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

/**
 * BlinkID backend used when running on unsupported ABIs (currently only supporting arm based)
 */
class BlinkIdUnsupportedAbiBackend : NativeIdCaptureBackend(), OcrBackend {
    /**
     * The text matches the message BlinkIdBackend sets when its own ABI check fails.
     */
    private val lastResult: RecognitionResult.InitializationFailure =
        RecognitionResult.InitializationFailure("x86 and x86_64 ABIs are not supported for ID scanning.")

    override fun deinitialize() {
        // No op.
    }

    /**
     * The return type is non-null here, unlike BlinkIdBackend, which returns null when there is no
     * initialization failure.
     */
    override fun getLastError(): NativeIdCaptureBackendError {
        return NativeIdCaptureBackendError.create(
            NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR,
            lastResult.message
        )
    }

    override fun getLastIssue(): NativeIdCaptureIssue? {
        return null
    }

    override fun getLastResult(): NativeCapturedId? {
        return null
    }

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? {
        return null
    }

    override fun processFrame(imageBuffer: NativeImageBuffer) {
        // No op.
    }

    override fun reset(hardReset: Boolean) {
        // No op.
    }

    override fun setDetectionOnlyMode(detectionOnlyMode: Boolean) {
        // No op.
    }

    /**
     * Ignores the settings and returns the same value BlinkIdBackend.ensureInitialized gives on an
     * unsupported ABI.
     */
    override fun updateSettings(idCaptureSettings: NativeIdCaptureSettings): NativeIdCaptureBackendInitializationError {
        return NativeIdCaptureBackendInitializationError.UNSUPPORTED_ABI
    }
}
