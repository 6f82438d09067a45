package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.p2l.PickToLightEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Dagger supplies idsTransformer; the three assisted values come from Factory.create for each item
 * being picked.
 */
class RecommendedReplacementsTransformerImpl @AssistedInject constructor(
    @Assisted val itemIdentifier: ItemIdentifier,
    @Assisted val events: (RecommendedReplacementsEvent) -> Unit,
    @Assisted val pickToLightEventsConsumer: (PickToLightEvent) -> Unit,
    val idsTransformer: IdsTransformerImpl
) : RecommendedReplacementsTransformer
