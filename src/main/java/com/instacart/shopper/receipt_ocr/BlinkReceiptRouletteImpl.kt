/*
 * Reports whether the receipt check OCR extraction toggle is on, evaluating it through the
 * Roulette client on each call.
 */
package com.instacart.shopper.receipt_ocr

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class BlinkReceiptRouletteImpl(private val client: RouletteClient) {
    fun hasReceiptCheckOcrExtraction(): Boolean {
        val toggle = FeatureToggle("retailers_receipt_check_ocr_extraction")
        return client.evaluate(toggle)
    }
}
