package com.instacart.shopper.runner.order.retrieval

import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse

interface RunnerOrderRetrievalStateTransformer {
    fun interface Factory {
        /**
         * Either half of the returned pair may be null.
         */
        fun create(
            transform: (
                GetScreenDetailsResponse
            ) -> Pair<RunnerSolidDto?, RunnerTransparentDto?>
        ): StateTransformerImpl
    }
}
