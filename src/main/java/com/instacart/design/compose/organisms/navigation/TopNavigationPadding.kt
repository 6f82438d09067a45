/*
 * Padding values that keep the top and bottom at or above fixed minimums, while left and right
 * come straight from the wrapped content padding. Equality and hashing cover all three inputs, so
 * two instances built from equal values compare equal.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

class TopNavigationPadding(
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val contentPadding: PaddingValues
) : PaddingValues {

    /**
     * Takes the larger of the two, so a topPadding of 56.dp with a content top of 24.dp gives
     * 56.dp, and a content top of 80.dp gives 80.dp.
     */
    override fun calculateTopPadding(): Dp {
        return max(topPadding, contentPadding.calculateTopPadding())
    }

    override fun calculateBottomPadding(): Dp {
        return max(bottomPadding, contentPadding.calculateBottomPadding())
    }

    /**
     * Left and right ignore the minimums and resolve against the layout direction through the
     * content padding alone.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return contentPadding.calculateLeftPadding(layoutDirection)
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return contentPadding.calculateRightPadding(layoutDirection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopNavigationPadding) return false

        if (topPadding != other.topPadding) return false
        if (bottomPadding != other.bottomPadding) return false
        if (contentPadding != other.contentPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topPadding.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        result = 31 * result + contentPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopNavigationPadding(topPadding=$topPadding, bottomPadding=$bottomPadding, contentPadding=$contentPadding)"
    }
}
