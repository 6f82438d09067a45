/*
 * Position in the picking sequence: current step out of total.
 */
package com.instacart.shopper.automate.picking.item

import androidx.compose.runtime.Stable

@Stable
data class PickStep(
  val current: Int,
  val total: Int
)
