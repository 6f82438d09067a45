/*
 * Trailing-slot block that shows the labels-assigned count as a rich label, formatted by
 * LabelsAssignedCountText.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.ContentRowTrailingBuilder

class LabelsAssignedTrailing(
  private val labelsAssignedCount: Int,
) : (ContentRowTrailingBuilder) -> Unit {
  override fun invoke(builder: ContentRowTrailingBuilder) {
    builder.richLabel(
      LabelsAssignedCountText(labelsAssignedCount)
    )
  }
}
