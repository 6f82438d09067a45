/*
 * Builds a constraint block that pins a layout's bottom to the parent's bottom and its end to the
 * given vertical guideline.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal fun constrainBottomToEndGuideline(
    endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
): ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    end.linkTo(endGuideline)
}
