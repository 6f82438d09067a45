/*
 * Holds promo content in which the text, icon and tag are each optional, while promoLabels is
 * never null and can be empty when there are no labels.
 */
package com.instacart.shopper.lfw.shared.protos.converters.models

import com.instacart.design.icon.IconResource
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

import java.util.ArrayList

data class StorePromoData(
  val promoText: StyledText.ResourceStyledText?,
  val promoTextCompose: StyledText.ComposeStyledText?,
  val promoIcon: IconResource?,
  val promoTag: IconTag.TintedWithBackground?,
  val promoLabels: ArrayList<StoreLabel>,
)
