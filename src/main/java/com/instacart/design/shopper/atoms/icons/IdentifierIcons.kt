/*
 * Names the ten letter identifiers and gives each a badge for an IconSlot and a matching color.
 * Content draws through IdentifierIcon, and color() maps each entry to the ShopperColors constant
 * at the same position. The drawable chosen in IdentifierIcon and the color chosen here must be
 * kept in step when entries are added or reordered.
 */
package com.instacart.design.shopper.atoms.icons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch10Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch1Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch2Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch3Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch4Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch5Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch6Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch7Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch8Spec
import com.instacart.design.shopper.atoms.colors.ShopperColorBatch9Spec

enum class IdentifierIcons: IconSlot {
  /**
   * There is no I, because the letters jump from H to J, so ordinal 8 is J.
   */
  A, B, C, D, E, F, G, H, J, K;

  @Composable
  override fun BoxScope.Content(tint: Color) {
    // Tint is ignored and no spec is passed, so the badge has no content description when shown in
    // a slot.
    IdentifierIcon(this@IdentifierIcons, IconSize.Unspecified, null, Modifier.matchParentSize())
  }

  /**
   * The when is exhaustive over the entries. For example, G, the seventh letter, returns
   * ShopperColorBatch7Spec.
   */
  fun color(): ColorSpec {
    return when(this) {
      A -> ShopperColorBatch1Spec
      B -> ShopperColorBatch2Spec
      C -> ShopperColorBatch3Spec
      D -> ShopperColorBatch4Spec
      E -> ShopperColorBatch5Spec
      F -> ShopperColorBatch6Spec
      G -> ShopperColorBatch7Spec
      H -> ShopperColorBatch8Spec
      J -> ShopperColorBatch9Spec
      K -> ShopperColorBatch10Spec
    }
  }
}
