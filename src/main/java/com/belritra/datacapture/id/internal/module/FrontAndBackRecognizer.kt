/*
 * Wraps a multi-side BlinkID recognizer so a document is read front first and then, if needed,
 * back, turning each frame's recognizer result into a RecognitionResult. Construction configures
 * the recognizer from the capture settings and installs two callbacks that write base-class state:
 * the dewarped image callback stores a JPEG of the cropped document, and the support listener
 * flags an unsupported front. processResult reads that state together with currentSide, and moves
 * currentSide from FRONT to BACK after a valid front capture when the document supports a back.
 * Only a hard reset returns the flow to the front side.
 */
package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdMultiSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DewarpedImageCallback
import com.microblink.blinkid.entities.recognizers.blinkid.generic.ProcessingStatus
import com.microblink.blinkid.entities.recognizers.blinkid.generic.RecognitionModeFilter
import com.microblink.blinkid.image.Image
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.extensions.toJpeg
import com.belritra.datacapture.id.data.CapturedSides
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeIdImages
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal class FrontAndBackRecognizer(
    settings: NativeIdCaptureSettings,
    scanCroppedDocumentImage: Boolean,
) : SdcRecognizer(settings) {

    enum class Side {
        FRONT,
        BACK
    }

    private val blinkIdRecognizer: BlinkIdMultiSideRecognizer =
        BlinkIdMultiSideRecognizer().apply {
            // Face encoding is requested only when the settings want face images, so the
            // recognizer produces the bytes that getJpegEncodedImages later copies.
            if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
                setEncodeFaceImage(true)
            }
            if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
                setEncodeFullDocumentImage(true)
                // Keeps the latest dewarped frame as JPEG in unsupportedDocumentImageData;
                // processResult returns it alone when the front is unsupported and no fields were
                // read.
                setDewarpedImageCallback(object : DewarpedImageCallback {
                    override fun describeContents() = 0
                    override fun writeToParcel(dest: Parcel, flags: Int) {}
                    override fun onImageAvailable(image: Image?) {
                        // A null image leaves the previously stored JPEG in place; a failed bitmap
                        // conversion stores null, which disables the unsupported-document
                        // shortcut.
                        if (image != null) {
                            unsupportedDocumentImageData = image.convertToBitmap()?.toJpeg()
                        }
                    }
                })
            }

            setAnonymizationMode(settings.anonymizationMode.toAnonymizationMode())

            setRecognitionModeFilter(
                RecognitionModeFilter(
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                )
            )

            shouldScanCroppedDocumentImage()

            // isScanCroppedDocumentImageEnabled reads this value back from the recognizer.
            setScanCroppedDocumentImage(scanCroppedDocumentImage)

            // The flag set here is cleared only by a hard reset, so it survives soft resets during
            // the front scan.
            setDocumentSupportStatusListener { isSupported ->
                // if this is the front scan and the document is not supported, mark it as such
                if (!isSupported && currentSide == Side.FRONT) {
                    isFrontDocumentUnsupported = true
                }
            }
        }

    /**
     * Moved to BACK only in processResult and back to FRONT only by a hard reset.
     */
    private var currentSide: Side = Side.FRONT

    /**
     * Each access creates a new bundle around the same recognizer instance.
     */
    override val recognizerBundle: RecognizerBundle get() =
        RecognizerBundle(blinkIdRecognizer)

    override val isScanCroppedDocumentImageEnabled get() =
        blinkIdRecognizer.shouldScanCroppedDocumentImage()

    override fun processResult(documentQuad: Quadrilateral?): RecognitionResult {
        val result = blinkIdRecognizer.result

        // Both flags are cleared first so each call reports only this frame's outcome; later
        // branches may set requestSoftReset again.
        requestSoftReset = false
        isScanningCompleted = false

        // An Uncertain state requests a soft reset even when a later branch returns Success.
        if (result.resultState == Recognizer.Result.State.Uncertain) {
            requestSoftReset = true
        }

        // The document was not supported, the result does not contain any data,
        // but the cropped document image has been extracted
        if (currentSide == Side.FRONT &&
            isFrontDocumentUnsupported &&
            (result.resultState == Recognizer.Result.State.Uncertain ||
                    result.resultState == Recognizer.Result.State.Empty) &&
            unsupportedDocumentImageData != null
        ) {
            // The id holds only the front cropped JPEG, with no fields or location, so the caller
            // still receives an image of a document that cannot be read.
            return NativeCapturedId.create().apply {
                images.setCroppedDocument(IdSide.FRONT, unsupportedDocumentImageData)
            }.let(RecognitionResult::Success)
        }

        // Until the side is complete, a known quad yields IdLocalized, flagged when the recognizer
        // reports the wrong side; without a quad the result is None.
        return if (!isCurrentSideCompleted(result)) {
            documentQuad?.let {
                NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ)
                    .apply { setLocation(it) }
                    .let { localizedId ->
                        RecognitionResult.IdLocalized(
                            localizedId,
                            result.processingStatus == ProcessingStatus.ScanningWrongSide
                        )
                    }
            } ?: RecognitionResult.None
        } else {
            // Example: on the front with isScanningFirstSideDone true, the id is built from the
            // partial result and tagged FRONT_ONLY below; on the back it is tagged FRONT_AND_BACK.
            var capturedId: NativeCapturedId? = result.toNativeCapturedId()

            if (documentQuad != null) {
                capturedId?.setLocation(documentQuad)
            }

            getJpegEncodedImages(result).also(capturedId!!::setImages)

            capturedId.vizResult.capturedSides =
                if (currentSide == Side.FRONT) CapturedSides.FRONT_ONLY
                else CapturedSides.FRONT_AND_BACK

            // A rejected id becomes null, so the else branch below asks for a soft reset and
            // returns None.
            if (!isResultValid(capturedId)) {
                capturedId = null
            }

            if (capturedId != null) {
                // after the front side, switch to the back side if the document supports it
                return capturedId
                    .let(RecognitionResult::Success)
                    .also {
                        // The side switch runs after the Success is built, so this frame's id
                        // keeps FRONT_ONLY and the next call reads the back.
                        if (currentSide == Side.FRONT &&
                            capturedId.vizResult.isBackSideCaptureSupported
                        ) {
                            currentSide = Side.BACK
                            // processResult never clears isBackScanNeeded; only a hard reset does.
                            isBackScanNeeded = true
                        }
                    }
            } else {
                requestSoftReset = true
                return RecognitionResult.None
            }
        }
    }

    /**
     * A soft reset clears only isScanningCompleted and keeps currentSide, so a back scan
     * continues; a hard reset also clears both flags and returns to the front.
     */
    override fun reset(hardReset: Boolean) {
        isScanningCompleted = false
        if (hardReset) {
            isBackScanNeeded = false
            isFrontDocumentUnsupported = false
            currentSide = Side.FRONT
        }
    }

    /**
     * Valid always completes the side; on the front, isScanningFirstSideDone also counts, so the
     * front can complete while the state is Uncertain or Empty.
     */
    private fun isCurrentSideCompleted(result: BlinkIdMultiSideRecognizer.Result): Boolean {
        return result.resultState == Recognizer.Result.State.Valid ||
                (currentSide == Side.FRONT && result.isScanningFirstSideDone)
    }

    /**
     * Copies only the image kinds the settings request and skips empty byte arrays, so a missing
     * image stays absent rather than empty.
     */
    private fun getJpegEncodedImages(result: BlinkIdMultiSideRecognizer.Result): NativeIdImages {
        val images = NativeIdImages.create()
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)
            && result.encodedFaceImage.isNotEmpty()
        ) {
            images.setFace(result.encodedFaceImage)
        }
        if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)
            && result.encodedFrontFullDocumentImage.isNotEmpty()
        ) {
            if (result.encodedFrontFullDocumentImage.isNotEmpty()) {
                images.setCroppedDocument(IdSide.FRONT, result.encodedFrontFullDocumentImage)
            }
            if (result.encodedBackFullDocumentImage.isNotEmpty()) {
                images.setCroppedDocument(IdSide.BACK, result.encodedBackFullDocumentImage)
            }
        }
        return images
    }
}
