/*
 * Holds one result-screen instruction: its required composite text and an optional leading icon
 * slot.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.composite_text.CompositeTextSpec

data class InstructionModel(
    val icon: IconSlot?,
    val text: CompositeTextSpec
)
