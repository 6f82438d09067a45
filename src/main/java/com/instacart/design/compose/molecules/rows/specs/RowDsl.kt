package com.instacart.design.compose.molecules.rows.specs

/**
 * Marks the row spec builders, so a nested builder block can't reach the members of an outer one.
 */
@DslMarker
annotation class RowDsl
