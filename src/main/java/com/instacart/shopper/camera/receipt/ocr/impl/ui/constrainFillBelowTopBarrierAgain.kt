/*
 * Builds the same fill-below-barrier constraint block as constrainFillBelowTopBarrier. The layout
 * spans from the given barrier to the parent's bottom and across the parent's full width, with
 * both dimensions set to fillToConstraints.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal fun constrainFillBelowTopBarrierAgain(
    topBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
): ConstrainScope.() -> Unit = {
    top.linkTo(topBarrier)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}
