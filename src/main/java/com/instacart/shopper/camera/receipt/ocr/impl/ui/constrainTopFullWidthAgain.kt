/*
 * Applies the same constraints as constrainTopFullWidth: the top links to the parent's top, the
 * width fills the parent between start and end, and the height is not set.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal fun constrainTopFullWidthAgain(scope: ConstrainScope) {
    with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
}
