/*
 * Wraps a BlinkID RecognizerBundle behind a sealed type whose two variants are chosen by the
 * companion factory from the scanner type. Subclasses supply the bundle, turn an optional document
 * quad into a RecognitionResult and reset themselves. The mutable flags declared here are shared
 * state that nothing in this class reads, so subclasses and callers set and read them. Helpers
 * translate the SDK anonymization mode into BlinkID's and attach a document-support listener to
 * classifier options.
 */
package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.AnonymizationMode
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallback
import com.microblink.blinkid.entities.recognizers.classifier.ClassifierCallbackOptions
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.id.data.IdAnonymizationMode
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

sealed class SdcRecognizer(val settings: NativeIdCaptureSettings) {

    companion object {

        /**
         * Creates a new Recognizer for the given settings: a front and back recognizer
         * if the scanner type is full, a front only recognizer otherwise.
         *
         * @param settings - settings for IdCapture
         * @param scanCroppedDocumentImage - whether cropped document images are scanned
         */
        fun create(
            settings: NativeIdCaptureSettings,
            scanCroppedDocumentImage: Boolean
        ): SdcRecognizer {
            // A full scanner type gets the front-and-back variant; every other type falls back to
            // front only. The cropped-image flag is passed through unchanged in both cases.
            return if (settings.scannerType.isFull()) {
                FrontAndBackRecognizer(settings, scanCroppedDocumentImage)
            } else {
                FrontOnlyRecognizer(settings, scanCroppedDocumentImage)
            }
        }
    }

    var unsupportedDocumentImageData: ByteArray? = null

    var isFrontDocumentUnsupported = false
    var isBackScanNeeded = false

    var requestSoftReset = false
    var isScanningCompleted = false

    abstract val recognizerBundle: RecognizerBundle

    abstract val isScanCroppedDocumentImageEnabled: Boolean

    internal abstract fun processResult(
        documentQuad: Quadrilateral?
    ): RecognitionResult

    abstract fun reset(hardReset: Boolean)

    /**
     * Both a null result and a result without a document type give false. For example,
     * null?.documentType is null, so the comparison yields false.
     */
    fun isResultValid(capturedId: NativeCapturedId?): Boolean = capturedId?.documentType != null

    fun ClassifierCallbackOptions.setDocumentSupportStatusListener(
        onDocumentSupportStatus: (Boolean) -> Unit
    ) {
        // Replaces any callback already set on the options. The new callback forwards each support
        // status straight to the lambda. Because this is a member extension, it is callable only
        // in the scope of an SdcRecognizer.
        classifierCallback = object : ClassifierCallback {
            // ClassifierCallback is Parcelable, so these overrides are required. describeContents
            // returns 0 because no file descriptors are involved.
            override fun describeContents(): Int = 0

            override fun onDocumentSupportStatus(isDocumentSupported: Boolean) {
                onDocumentSupportStatus.invoke(isDocumentSupported)
            }

            // Nothing to write: the callback carries no parcelable state.
            override fun writeToParcel(dest: Parcel, flags: Int) {
            }
        }
    }

    /**
     * Only the image part of the SDK mode carries over. NONE and FIELDS_ONLY map to None, and
     * IMAGES_ONLY and FIELDS_AND_IMAGES map to ImageOnly. The when is exhaustive, so a new enum
     * constant stops compilation until it is mapped.
     */
    fun IdAnonymizationMode.toAnonymizationMode(): AnonymizationMode = when(this) {
        IdAnonymizationMode.NONE -> AnonymizationMode.None
        IdAnonymizationMode.FIELDS_ONLY -> AnonymizationMode.None
        IdAnonymizationMode.IMAGES_ONLY -> AnonymizationMode.ImageOnly
        IdAnonymizationMode.FIELDS_AND_IMAGES -> AnonymizationMode.ImageOnly
    }
}
