/*
 * Text and click callback for the sheet's optional secondary action.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.design.compose.atoms.text.TextSpec

data class SecondaryActionConfig(
    val text: TextSpec,
    val onClick: () -> Unit,
)
