package com.instacart.telvaren.v2

import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.batch.details.usecase.CustomerAddressTransformer

class `DaggerISAppComponent$DeliveryBatchDetailsComponent_503d919aImpl$SwitchingProvider$2` : CustomerAddressTransformer.Factory {
    /**
     * Returns a new transformer per call, passing fireEvent through unchanged as its event
     * callback.
     */
    override fun create(fireEvent: (BatchDetailsEvent) -> Unit): CustomerAddressTransformer {
        return CustomerAddressTransformer(fireEvent)
    }
}
