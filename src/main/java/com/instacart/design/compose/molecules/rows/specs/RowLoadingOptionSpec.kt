package com.instacart.design.compose.molecules.rows.specs

/**
 * A loading placeholder shown before the caret at the end of a navigation row.
 */
data object RowLoadingOptionSpec : NavigationRowSpec.TrailingOption
