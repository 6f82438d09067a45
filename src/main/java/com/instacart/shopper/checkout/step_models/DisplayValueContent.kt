package com.instacart.shopper.checkout.step_models

import androidx.compose.runtime.Composable

/**
 * logoUrl and displayValue may be null and reach DisplayValue unchanged.
 */
internal class DisplayValueContent(
    private val logoUrl: String?,
    private val displayValue: String?,
    private val onZoomInClick: () -> Unit
) {
    @Composable
    operator fun invoke(): Unit {
        DisplayValue(logoUrl, displayValue, onZoomInClick)
    }
}
