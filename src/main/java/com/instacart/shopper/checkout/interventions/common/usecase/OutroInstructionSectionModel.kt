/*
 * One outro section: an optional header above a list of icon rows, which may be empty.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class OutroInstructionSectionModel(
    val instructionHeader: AttributedTextSpec?,
    val instructions: List<IconRowModel>
)
