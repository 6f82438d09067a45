/*
 * Content for an outro: an optional image URL and title, instruction sections and button text.
 * Sections is a mutable ArrayList, so equality and hashing change if it is edited later.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class OutroModel(
    val centralImageUrl: String?,
    val title: AttributedTextSpec?,
    val sections: ArrayList<OutroInstructionSectionModel>,
    val buttonText: ValueText
)
