/*
 * Describes loading-dot sizes as three Size presets, each made of a circle radius and the spacing
 * between circles. The Regular, Small and Compact properties are getters that read the top-level
 * values at the bottom of the file, so every LoadingDotsConfig instance hands out the same three
 * Size objects. Size and the config both define value-based toString, hashCode and equals, and
 * SizesConfig holds Default as its loading field.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
class LoadingDotsConfig {
    /**
     * The fully qualified names are needed because inside the class a bare Regular would resolve
     * to this member property, and the getter would call itself.
     */
    val Regular: Size get() = com.instacart.design.compose.foundation.theme.Regular
    val Small: Size get() = com.instacart.design.compose.foundation.theme.Small
    val Compact: Size get() = com.instacart.design.compose.foundation.theme.Compact

    @Immutable
    class Size(
        val circleRadius: Dp,
        val circleSpacing: Dp
    ) {
        override fun toString(): String {
            return "Size(" +
                    "circleRadius=$circleRadius, " +
                    "circleSpacing=$circleSpacing" +
                    ")"
        }

        override fun hashCode(): Int {
            var result = circleRadius.hashCode()
            result = 31 * result + circleSpacing.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Size) return false

            if (circleRadius != other.circleRadius) return false
            if (circleSpacing != other.circleSpacing) return false

            return true
        }
    }

    override fun toString(): String {
        return "LoadingDotsConfig(" +
                "regular=$Regular, " +
                "small=$Small, " +
                "compact=$Compact" +
                ")"
    }

    /**
     * Combines the three preset hashes with the 31 multiplier; since they come from shared
     * top-level values, every instance yields the same hash.
     */
    override fun hashCode(): Int {
        var result = Regular.hashCode()
        result = 31 * result + Small.hashCode()
        result = 31 * result + Compact.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoadingDotsConfig) return false

        // Every instance uses the same shared sizes.
        if (Regular != Regular) return false
        if (Small != Small) return false
        if (Compact != Compact) return false

        return true
    }

    companion object {
        val Default: LoadingDotsConfig = LoadingDotsConfig()
    }
}

/**
 * The presets run from largest to smallest: Regular has a 6 dp radius and 20 dp spacing, Small 3
 * and 9, and Compact 2 and 6.
 */
val Regular = LoadingDotsConfig.Size(circleRadius = 6.dp, circleSpacing = 20.dp)
val Small = LoadingDotsConfig.Size(circleRadius = 3.dp, circleSpacing = 9.dp)
val Compact = LoadingDotsConfig.Size(circleRadius = 2.dp, circleSpacing = 6.dp)
