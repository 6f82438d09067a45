package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.specs.BadgeSpec

/**
 * A badge shown before the caret at the end of a navigation row.
 */
data class RowBadgeSpec(val badge: BadgeSpec) : NavigationRowSpec.TrailingOption
