/*
 * Pairs a sheet button's label with the callback its selection runs.
 */
package com.instacart.design.sheet.standard

import com.instacart.design.sheet.Label

@Deprecated("")
data class SheetAction (
    val label: Label,
    val onSelected: () -> Unit
)
