package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable

/**
 * Holds the tips section's inputs; the flag is passed first, as the section composable expects.
 */
internal class GoodReplacementTipsSectionContent(
    private val shouldShowBrandReplacementTip: Boolean,
    private val brandName: String,
    private val size: String,
    private val price: String,
) : Content {

    @Composable
    override fun invoke() {
        GoodReplacementTipsSection(shouldShowBrandReplacementTip, brandName, size, price)
    }
}
