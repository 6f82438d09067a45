/*
 * Supplies the title's constraint block for constrainAs in SectionTitleWithAction. It anchors the
 * title to the parent's top and start and stops it 8dp before the action.
 */
package com.instacart.design.compose.molecules

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SectionTitleWithActionActionConstraint(
    private val actionRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(actionRef.start, margin = 8.dp)
            // fillToConstraints sets the width to the span between the links rather than the
            // text's own width.
            width = Dimension.fillToConstraints
        }
    }
}
