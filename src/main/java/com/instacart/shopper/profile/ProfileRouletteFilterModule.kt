package com.instacart.shopper.profile

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.IconResource
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.icon.customize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon

// Falls back to the given icon and color when the transformer cannot resolve them
fun IDSIcon.toTintedIcon(transformer: IdsTransformerImpl, defaultColor: SemanticColor, defaultIcon: Icons): IconResource {
  // Each fallback applies on its own, so a resolved icon may still get defaultColor.
  val resource: IconResource = transformer.iconResource(this.icon) ?: defaultIcon
  val tint: Color = transformer.color(this.tint) ?: defaultColor
  return resource.customize(tint)
}

/**
 * The roulette filter module that the application graph is built with; it declares no members. The
 * file's functions sit in its file class (ProfileRouletteFilterModuleKt), beside it.
 */
class ProfileRouletteFilterModule
