/*
 * Immutable bundle of display data: one spot illustration, a resource-backed header, an ordered
 * list of content rows and a single primary button.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustrations

data class Content(
  val spotIllustration: SpotIllustrations,
  val header: ResourceText,
  val contentRowsSpec: List<ContentRowSpec>,
  val primaryButtonSpec: ButtonSpec,
)
