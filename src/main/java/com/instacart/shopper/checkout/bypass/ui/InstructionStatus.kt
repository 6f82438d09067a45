/*
 * Models a step's state as one of three cases: only Current carries a subtitle, and Completed
 * carries no step number.
 */
package com.instacart.shopper.checkout.bypass.ui

import com.instacart.design.compose.atoms.text.internal.ValueText

sealed interface InstructionStatus {
	data object Completed : InstructionStatus
	data class Current(val subtitle: ValueText, val stepNumber: Int) : InstructionStatus
	data class Upcoming(val stepNumber: Int) : InstructionStatus
}
