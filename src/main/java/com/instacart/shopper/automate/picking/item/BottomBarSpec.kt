/*
 * Carries one flag that says whether a bottom bar is enabled.
 */
package com.instacart.shopper.automate.picking.item

data class BottomBarSpec(
  val isEnabled: Boolean,
)
