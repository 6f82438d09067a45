/*
 * Groups three icon sizes into one immutable value with hand-written toString, hashCode and
 * equals, so two configs built from the same small, medium and large Dp values compare equal and
 * hash alike. Default supplies 16, 24 and 32 dp, and SizesConfig always takes its icons from it.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class IconSizesConfig(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
) {

    override fun toString(): String {
        return "IconSizesConfig(" +
                "small=$small, " +
                "medium=$medium, " +
                "large=$large" +
                ")"
    }

    override fun hashCode(): Int {
        var result = small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        return result
    }

    /**
     * Checks identity first, then compares field by field; any other type, including null, fails
     * the is check and returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IconSizesConfig) return false

        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false

        return true
    }

    companion object {
        val Default =
            IconSizesConfig(
                small = 16.dp,
                medium = 24.dp,
                large = 32.dp,
            )
    }
}
