/*
 * Holds the image, texts and name of the ordered item, built on screen load for display.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class OrderedItemDetails(
  val imageUrl: String,
  val quantityDescription: TextSpec,
  val name: ValueText,
  val description: TextSpec,
)
