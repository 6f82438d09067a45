/*
 * Sealed set of three receipt camera effects: one without data, one carrying OCR results, one
 * carrying an ArrayList of Uris.
 */
package com.instacart.shopper.camera.receipt.ocr.impl

import android.net.Uri
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.receipt_ocr.BlinkOcrResults

sealed class ReceiptCameraEffect : MviEffect() {
    data object GoBackAndCloseScreenEffect : ReceiptCameraEffect()
    data class PostOcrResultAndCloseScreenEffect(val ocrResult: BlinkOcrResults) : ReceiptCameraEffect()
    data class PostNonOcrResultAndCloseScreenEffect(val nonOcrResult: ArrayList<Uri>) : ReceiptCameraEffect()
}
