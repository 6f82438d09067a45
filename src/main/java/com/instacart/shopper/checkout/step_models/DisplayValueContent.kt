package com.instacart.shopper.checkout.step_models

import androidx.compose.runtime.Composable

/**
 * logoUrl may be null and reaches DisplayValue unchanged; a null displayValue shows as empty.
 */
internal class DisplayValueContent(
    private val logoUrl: String?,
    private val displayValue: String?,
    private val onZoomInClick: () -> Unit
) {
    @Composable
    operator fun invoke(): Unit {
        DisplayValue(logoUrl, displayValue.orEmpty(), onZoomInClick)
    }
}
