/*
 * Builds the labels-assigned row with the row's icon and text in the leading slot and the count in
 * the trailing slot; the count is passed in separately from the row.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder

class LabelsAssignedRowSpec(
  private val row: LabelsAssignedRow,
  private val labelsAssignedCount: Int,
) : (ContentRowSpecBuilder) -> Unit {
  override fun invoke(builder: ContentRowSpecBuilder) {
    builder.leading(LabelsAssignedLeading(row))
    builder.trailing(LabelsAssignedTrailing(labelsAssignedCount))
  }
}
