/*
 * Holds the display data for one delivery card: an id, a name, an optional batch icon, an optional
 * marker and a bag count.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class DeliveryCardData(
  val id: Long,
  val name: ValueText,
  val batchIconIdentifier: IdentifierIcons?,
  val markerSpec: MarkerSpec?,
  val numOfBags: Int
)
