/*
 * Holds one consent category for display: a resource-backed title and description, plus one Row
 * per SDK with plain value text.
 */
package com.instacart.shopper.consent.support.ui.sdks

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText

data class Section(
    val title: ResourceText,
    val description: ResourceText,
    val rows: ArrayList<Row>
) {
    data class Row(
        val title: ValueText,
        val description: ValueText
    )
}
