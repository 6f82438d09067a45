/*
 * Rich-label block that renders the assigned-labels count as emphasized body text.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec

class LabelsAssignedCountText(
  private val labelsAssignedCount: Int,
) : (RichTextSpecLabelBuilder) -> Unit {
  override fun invoke(builder: RichTextSpecLabelBuilder) {
    // The integer becomes its decimal string, so a count of 3 renders as "3" in BodyEmphasized
    // style.
    builder.text = labelsAssignedCount.toString().toAttributedTextSpec(style = TextStyleSpec.BodyEmphasized)
  }
}
