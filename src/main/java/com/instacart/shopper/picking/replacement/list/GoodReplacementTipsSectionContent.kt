package com.instacart.shopper.picking.replacement.list

import androidx.compose.runtime.Composable

/**
 * The constructor order differs from the order the section composable expects.
 */
internal class GoodReplacementTipsSectionContent(
    private val shouldShowBrandReplacementTip: Boolean,
    private val brandName: String,
    private val size: String,
    private val price: String,
) : Content {

    @Composable
    override fun invoke() {
        // The flag moves from first to last here; reordering these positional arguments would
        // silently swap the string values.
        GoodReplacementTipsSection(brandName, size, price, shouldShowBrandReplacementTip)
    }
}
