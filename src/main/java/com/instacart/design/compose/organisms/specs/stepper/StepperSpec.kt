/*
 * Describes a quantity stepper as data, reporting each tap to onAction as an Action value.
 */
package com.instacart.design.compose.organisms.specs.stepper

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec

import java.math.BigDecimal

/**
 * decrementEnabled defaults from the quantities: quantity 1 with minimum 1 gives false, and
 * quantity 2 gives true. BigDecimal comparison ignores scale, so 1.0 counts as equal to 1.
 */
data class StepperSpec(
  val quantity: BigDecimal = BigDecimal.ONE,
  val minimumQuantity: BigDecimal = BigDecimal.ONE,
  val unit: String? = null,
  val quantityLabel: TextSpec? = null,
  val onAction:(action: Action) -> Unit = { },
  val decrementEnabled: Boolean = quantity > minimumQuantity,
  val incrementEnabled: Boolean = true,
  val enabled: Boolean = true,
  val incrementIcon: IconSlot = Icons.Add,
  val decrementIcon: IconSlot = Icons.Subtract
) {

  enum class Action {
    Increment,
    Decrement
  }
}
