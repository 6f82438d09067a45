/*
 * Supplies the subtitle's constraint block, which places it directly below the given title and
 * spans the parent's width.
 */
package com.instacart.design.compose.molecules

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SectionTitleWithActionTitleConstraint(
    private val titleRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.run {
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The width fills the start-to-end span, so long subtitles wrap within the row.
            width = Dimension.fillToConstraints
        }
    }
}
