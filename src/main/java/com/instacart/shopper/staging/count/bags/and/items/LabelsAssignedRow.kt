/*
 * Pairs a nullable icon slot with a composite text spec as immutable data.
 */
package com.instacart.shopper.staging.count.bags.and.items

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.composite_text.CompositeTextSpec

data class LabelsAssignedRow(
  val icon: IconSlot?,
  val text: CompositeTextSpec
)
