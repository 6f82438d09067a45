/*
 * Intro sheet content shown before an item issue; a sheet is built only when its primary action
 * text is present.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class IntroModel(
        val centralImageUrl: String?,
        val title: AttributedTextSpec?,
        val subtitle: AttributedTextSpec?,
        val sections: ArrayList<IntroInstructionSectionModel>,
        val buttonText: ValueText,
)
