/*
 * Composable content that renders QuantityOverlay for a fixed quantity, using with(scope) to make
 * the captured ConstraintLayoutScope its receiver.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope

internal class QuantityOverlayRecompose(val scope: ConstraintLayoutScope, val quantity: Int) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    with(scope) { QuantityOverlay(quantity) }
  }
}
