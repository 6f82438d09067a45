package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.p2l.PickToLightEvent

interface RecommendedReplacementsTransformer {
    interface Factory {
        /**
         * Builds one transformer per item; it returns the concrete Impl type, not the interface.
         */
        fun create(
            itemIdentifier: ItemIdentifier,
            events: (RecommendedReplacementsEvent) -> Unit,
            pickToLightEventsConsumer: (PickToLightEvent) -> Unit
        ): RecommendedReplacementsTransformerImpl
    }
}
