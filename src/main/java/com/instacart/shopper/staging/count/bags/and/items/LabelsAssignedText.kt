/*
 * Rich-label block that copies the row's text into the builder as given, adding no styling of its
 * own.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

class LabelsAssignedText(
  private val row: LabelsAssignedRow,
) : (RichTextSpecLabelBuilder) -> Unit {
  override fun invoke(builder: RichTextSpecLabelBuilder) {
    builder.text = row.text
  }
}
