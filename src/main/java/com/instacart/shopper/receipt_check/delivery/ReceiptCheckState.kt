/*
 * Pairs UI state with receipt data; a no-argument call gives default UI state and null data.
 */
package com.instacart.shopper.receipt_check.delivery

data class ReceiptCheckState(
    val uiState: ReceiptCheckUiState = ReceiptCheckUiState(),
    val data: ReceiptCheckData? = null,
)
