/*
 * Bundles a back callback, a toggle row spec and a list of title-and-description rows into one
 * value.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.design.compose.atoms.text.internal.ValueText

data class CategoryDetailsSpec(
    val onBack: () -> Unit,
    val checkableRowSpec: CheckableRowSpec,
    val rows: ArrayList<Row>
) {
    data class Row(val title: ValueText, val description: ValueText)
}
