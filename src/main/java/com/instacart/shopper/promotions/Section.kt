/*
 * One promotions group, matched by key when toggled, with optional expand control and content
 * items.
 */
package com.instacart.shopper.promotions

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.promotions.common.ui.PromotionContent

data class Section(
  val key: Any,
  val title: String,
  val expandCollapse: DsRowSpec.TrailingOption.ExpandCollapse?,
  val content: List<PromotionContent>,
)
