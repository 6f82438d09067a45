/*
 * Outcome of one runner call: a Failure holding a Throwable, or a Success holding its
 * RecognitionSuccessType.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.blinkid.recognition.RecognitionSuccessType

sealed class BlinkIdResult {
    class Failure(val error: Throwable) : BlinkIdResult()

    class Success(val type: RecognitionSuccessType) : BlinkIdResult()
}
