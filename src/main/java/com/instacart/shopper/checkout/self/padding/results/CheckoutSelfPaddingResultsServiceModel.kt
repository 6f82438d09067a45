package com.instacart.shopper.checkout.self.padding.results

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Every field but instructions may be null. Instructions is never null.
 */
data class CheckoutSelfPaddingResultsServiceModel(
    val centralImageUrl: String?,
    val title: AttributedTextSpec?,
    val description: AttributedTextSpec?,
    val instructions: List<InstructionModel>,
    val button: ButtonSpec?,
)
