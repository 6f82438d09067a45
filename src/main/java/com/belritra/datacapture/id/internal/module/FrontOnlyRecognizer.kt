/*
 * Wraps a single-side BlinkID recognizer for documents read from the front only, turning each
 * recognizer result into a RecognitionResult. Construction configures the recognizer from the
 * capture settings and installs two callbacks that write base-class state: the dewarped image
 * callback keeps a JPEG of the cropped document, and the support listener flags an unsupported
 * document. processResult combines that state with the recognizer's result and sets
 * isScanningCompleted only when a valid id passes isResultValid. reset clears the flags for both
 * kinds of reset.
 */
package com.belritra.datacapture.id.internal.module

import android.os.Parcel
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.DewarpedImageCallback
import com.microblink.blinkid.entities.recognizers.blinkid.generic.ProcessingStatus
import com.microblink.blinkid.entities.recognizers.blinkid.generic.RecognitionModeFilter
import com.microblink.blinkid.image.Image
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.extensions.toJpeg
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.data.IdSide
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeIdImages
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedIdType
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

internal class FrontOnlyRecognizer(
    settings: NativeIdCaptureSettings,
    scanCroppedDocumentImage: Boolean,
) : SdcRecognizer(settings) {

    private val blinkIdRecognizer: BlinkIdSingleSideRecognizer =
        BlinkIdSingleSideRecognizer().apply {
            if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)) {
                setEncodeFaceImage(true)
            }
            if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)) {
                setEncodeFullDocumentImage(true)
                // Stores the latest dewarped frame as JPEG; processResult returns it as the only
                // content when the document is flagged unsupported and the state is not Valid.
                setDewarpedImageCallback(object : DewarpedImageCallback {
                    override fun describeContents() = 0
                    override fun writeToParcel(dest: Parcel, flags: Int) {}
                    override fun onImageAvailable(image: Image?) {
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

            // isScanCroppedDocumentImageEnabled reads this value back from the recognizer.
            setScanCroppedDocumentImage(scanCroppedDocumentImage)

            // Mark the document as unsupported when the recognizer reports it so.
            setDocumentSupportStatusListener { isSupported ->
                if (!isSupported) {
                    // The flag stays set until reset, which clears it on every call, hard or soft.
                    isFrontDocumentUnsupported = true
                }
            }
        }

    override val recognizerBundle: RecognizerBundle get() =
        RecognizerBundle(blinkIdRecognizer)

    override val isScanCroppedDocumentImageEnabled get() =
        blinkIdRecognizer.shouldScanCroppedDocumentImage()

    /**
     * Each call first clears isBackScanNeeded, requestSoftReset and isScanningCompleted, so the
     * flags describe only this frame.
     */
    override fun processResult(documentQuad: Quadrilateral?): RecognitionResult {
        val result = blinkIdRecognizer.result

        isBackScanNeeded = false
        requestSoftReset = false
        isScanningCompleted = false

        // Uncertain requests a soft reset whichever branch below returns.
        if (result.resultState == Recognizer.Result.State.Uncertain) {
            requestSoftReset = true
        }

        // Every state other than Valid ends in one of the early returns below.
        if (result.resultState != Recognizer.Result.State.Valid) {
            // The document was not supported, the result does not contain any data,
            // but the cropped document image has been extracted
            if (isFrontDocumentUnsupported && unsupportedDocumentImageData != null) {
                return NativeCapturedId.create().apply {
                    images.setCroppedDocument(IdSide.FRONT, unsupportedDocumentImageData)
                }.let(RecognitionResult::Success)
            }

            // With a quad the detection is reported as IdLocalized, flagged when the recognizer
            // says the wrong side is shown; without one the result is None.
            return if (documentQuad != null) {
                NativeLocalizedOnlyId.create(NativeLocalizedIdType.VIZ)
                    .apply { setLocation(documentQuad) }
                    .let { localizedId ->
                        RecognitionResult.IdLocalized(
                            localizedId,
                            result.processingStatus == ProcessingStatus.ScanningWrongSide
                        )
                    }
            } else {
                RecognitionResult.None
            }
        }

        // Only a Valid result reaches here; the location is added when a quad is known, then the
        // requested JPEG images.
        return result.toNativeCapturedId().let { capturedId ->
            if (documentQuad != null) {
                capturedId.setLocation(documentQuad)
            }

            getJpegEncodedImages(result).also(capturedId::setImages)

            // A rejected id returns None without requesting a soft reset, unlike
            // FrontAndBackRecognizer.
            if (isResultValid(capturedId)) {
                isScanningCompleted = true
                return RecognitionResult.Success(capturedId)
            }

            return RecognitionResult.None
        }
    }

    /**
     * hardReset is not read, so both kinds of reset clear all three flags.
     */
    override fun reset(hardReset: Boolean) {
        isBackScanNeeded = false
        isScanningCompleted = false
        isFrontDocumentUnsupported = false
    }

    /**
     * Copies the face and the front cropped image when the settings ask for them and the
     * recognizer's bytes are not empty.
     */
    private fun getJpegEncodedImages(result: BlinkIdSingleSideRecognizer.Result): NativeIdImages {
        val images = NativeIdImages.create()
        if (settings.getShouldPassImageTypeToResult(IdImageType.FACE)
            && result.encodedFaceImage.isNotEmpty()
        ) {
            images.setFace(result.encodedFaceImage)
        }
        if (settings.getShouldPassImageTypeToResult(IdImageType.CROPPED_DOCUMENT)
            && result.encodedFullDocumentImage.isNotEmpty()
        ) {
            images.setCroppedDocument(IdSide.FRONT, result.encodedFullDocumentImage)
        }
        return images
    }
}
