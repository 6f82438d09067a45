/*
 * Immutable screen state; the view model replaces only submitEnabled as input changes.
 */
package com.instacart.shopper.automate.scan.manual

data class ManualBarcodeEntryViewState(
    val submitEnabled: Boolean,
    val skipBarcodeInput: Boolean,
    val content: ManualBarcodeEntryContent
)
