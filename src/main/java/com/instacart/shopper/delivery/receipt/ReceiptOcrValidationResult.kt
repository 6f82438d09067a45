/*
 * Outcome of validating a recognizer result: a validity flag plus an optional status message.
 */
package com.instacart.shopper.delivery.receipt

data class ReceiptOcrValidationResult(
    val isValid: Boolean,
    val statusMessage: String?
)
