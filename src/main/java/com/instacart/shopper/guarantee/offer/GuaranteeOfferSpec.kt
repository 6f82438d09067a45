/*
 * Holds the data a guarantee offer view is built from. Both buttons and the bottom hint are
 * nullable.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class GuaranteeOfferSpec(
    val id: String,
    val steps: List<StepSpec>,
    val headButton: SmallButtonSpec?,
    val tailButton: SmallButtonSpec?,
    val bottomHint: Hint?,
    val onStart: () -> Unit = {},
    val onStop: () -> Unit = {},
) {
    data class Hint(
        val text: AttributedTextSpec
    )
}
