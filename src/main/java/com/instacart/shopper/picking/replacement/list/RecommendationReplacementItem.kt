/*
 * Pairs an item with its recommendation confidence type and a list of attribute strings for the
 * replacement.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.data.orderitem.ISItem

data class RecommendationReplacementItem(
  val item: ISItem,
  val type: RecommendationReplacementType,
  val replacementAttributes: List<String>
)
