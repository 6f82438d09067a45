package com.instacart.design.compose.molecules.rows.specs

/**
 * Plain trailing options always yield an icon spec, never null.
 */
interface NavigationRowTrailingOptionBuilderRegular {
    fun build(): RowIconSpec
}
