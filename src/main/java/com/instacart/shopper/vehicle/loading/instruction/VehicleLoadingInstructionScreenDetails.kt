/*
 * Holds screen data: a title, an optional description, ordered instruction steps and a required
 * footer button.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.composite_text.CompositeTextSpec

data class VehicleLoadingInstructionScreenDetails(
    val title: String,
    val description: CompositeTextSpec?,
    val steps: List<InstructionStep>,
    val footerButton: FooterButton
)
