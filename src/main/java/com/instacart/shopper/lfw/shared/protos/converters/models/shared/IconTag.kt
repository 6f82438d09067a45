/*
 * Models an icon tag as either a bare icon resource or an icon shown on a background color.
 */
package com.instacart.shopper.lfw.shared.protos.converters.models.shared

import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.icon.IconResource

sealed class IconTag {
  data class Basic(val iconResource: IconResourceImpl) : IconTag()

  data class TintedWithBackground(
    val icon: IconResource,
    val backgroundColor: Color
  ) : IconTag()
}
