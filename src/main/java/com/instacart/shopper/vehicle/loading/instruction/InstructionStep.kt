/*
 * Holds one instruction step with optional composite text and an optional image URL.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.composite_text.CompositeTextSpec

data class InstructionStep(
    val text: CompositeTextSpec?,
    val imageUrl: String?
)
