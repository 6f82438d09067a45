/*
 * Outcomes that a recognizer's processResult hands back for one frame.
 */
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId

internal sealed class RecognitionResult {
    class Success(val capturedId: NativeCapturedId) : RecognitionResult()
    /**
     * isScanningWrongSide mirrors the recognizer's ScanningWrongSide status and defaults to false.
     */
    class IdLocalized(
        val localizedId: NativeLocalizedOnlyId,
        val isScanningWrongSide: Boolean = false
    ) : RecognitionResult()

    class InitializationFailure(val message: String?) : RecognitionResult()
    /**
     * Returned when there is nothing to report for the frame.
     */
    object None : RecognitionResult()
}
