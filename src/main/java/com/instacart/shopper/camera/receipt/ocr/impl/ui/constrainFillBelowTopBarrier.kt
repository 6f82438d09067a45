/*
 * Builds a constraint block that stretches a layout to fill everything below the given horizontal
 * barrier. Its top links to the barrier and its other edges link to the parent, with both
 * dimensions set to fillToConstraints.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal fun constrainFillBelowTopBarrier(
    topBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
): ConstrainScope.() -> Unit = {
    top.linkTo(topBarrier)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}
