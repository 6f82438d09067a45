/*
 * A constraint block that pins a composable's top and bottom to its parent and stretches its
 * height to fill the space between them.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object QuantityOverlayConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.top.linkTo(constraints.parent.top)
    constraints.bottom.linkTo(constraints.parent.bottom)
    constraints.height = Dimension.fillToConstraints
  }
}
