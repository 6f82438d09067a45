/*
 * One titled group of instruction rows within an intro sheet.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class IntroInstructionSectionModel(
        val instructionHeader: AttributedTextSpec?,
        val instructions: List<IconRowModel>
)
