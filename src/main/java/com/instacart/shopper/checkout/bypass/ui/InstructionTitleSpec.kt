/*
 * Groups an instruction's status and title text with a batch rank that may be null.
 */
package com.instacart.shopper.checkout.bypass.ui

import com.instacart.design.compose.atoms.text.internal.ValueText

data class InstructionTitleSpec(
  val status: InstructionStatus,
  val title: ValueText,
  val batchRank: Int?
)
