/*
 * Pairs a label with the click action for the unable-to-scan option.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.TextSpec

data class UnableToScanSpec(
    val label: TextSpec,
    val onClick: () -> Unit,
)
