/*
 * Pins a layout to the parent's top and stretches it across the parent's width, leaving its height
 * unset so it keeps its default sizing.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal fun constrainTopFullWidth(scope: ConstrainScope) {
    with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }
}
