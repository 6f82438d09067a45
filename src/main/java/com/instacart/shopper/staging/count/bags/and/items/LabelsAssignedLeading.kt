/*
 * Fills the leading slot of the labels-assigned row with an optional icon, then the row's rich
 * text.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.ContentRowLeadingBuilder

class LabelsAssignedLeading(
  private val row: LabelsAssignedRow,
) : (ContentRowLeadingBuilder) -> Unit {
  override fun invoke(builder: ContentRowLeadingBuilder) {
    // A null icon leaves option set to null.
    builder.option = row.icon?.let {
      builder.icon(it)
    }

    builder.richLabel(LabelsAssignedText(row))
  }
}
