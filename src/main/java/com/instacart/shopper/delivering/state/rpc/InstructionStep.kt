/*
 * Holds one delivery instruction step: its StepType, its title, optional description, hint and
 * error text, two optional buttons, and whether retry is allowed after an error.
 */
package com.instacart.shopper.delivering.state.rpc

import com.instacart.shopper.data.delivery.StepType
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

data class InstructionStep(
  val type: StepType,
  val title: CompositeText,
  val description: CompositeText?,
  val hint: CompositeText?,
  val errorDescription: CompositeText?,
  val primaryButton: IDSButton?,
  val secondaryButton: IDSButton?,
  val canRetryInError: Boolean
)
