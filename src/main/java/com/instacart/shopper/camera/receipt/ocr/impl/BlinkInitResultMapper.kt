/*
 * Turns the Boolean outcome of initializing the Blink receipt API into the next camera result.
 * True loads the screen with the config given at construction. False logs an error and ends the
 * session at once.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import com.instacart.shopper.camera.receipt.ocr.ReceiptCameraRoute
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.receipt_ocr.BlinkOcrResults
import com.instacart.shopper.receipt_ocr.ReceiptOcrResult
import io.reactivex.rxjava3.functions.Function

internal class BlinkInitResultMapper(private val config: ReceiptCameraRoute.OcrCameraConfig) :
    Function<Boolean, ReceiptCameraResult> {
    override fun apply(t: Boolean): ReceiptCameraResult {
        // False also arrives when initialization threw, because ConfigToLoadScreenMapper maps
        // errors to false before this mapper runs.
        return if (t) {
            ReceiptCameraResult.LoadScreenResult(config)
        } else {
            TimberLogger.e("Attempted to load camera screen without BlinkReceiptApi initialized")
            // Initialization failed: finish the session with a skipped, empty result
            ReceiptCameraResult.OcrFinishSessionResult(
                BlinkOcrResults(
                    ReceiptOcrResult.Skip(false, 0),
                    emptyList(),
                    null
                )
            )
        }
    }
}
