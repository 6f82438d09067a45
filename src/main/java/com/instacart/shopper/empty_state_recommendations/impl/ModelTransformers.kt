/*
 * Wraps a guarantee offer spec in a single Compose-backed Epoxy model that the factory renders.
 * The model id comes from the offer id, so offer id 42 gives "guarantee_offer_42".
 */
package com.instacart.shopper.empty_state_recommendations.impl

import androidx.compose.ui.platform.ComposeView
import com.airbnb.epoxy.EpoxyModel
import com.instacart.shopper.guarantee.offer.GuaranteeOfferSlotFactoryImpl
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel

fun GuaranteeOfferState.toEpoxyModelsRows(factory: GuaranteeOfferSlotFactoryImpl): List<EpoxyModel<*>> {
  val modelId = "guarantee_offer_${offerSpec.id}"
  return listOf<EpoxyModel<ComposeView>>(
    ComposeEpoxyModel(offerSpec, isMatchParent = false) { spec ->
     factory.Content(spec = spec)
    }.id(modelId)
  )
}
