/*
 * Declares how an ItemsTransformerImpl is created from a driver, a batch and a callback that
 * receives batch details events.
 */
package com.instacart.shopper.batch.details.usecase

import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.data.driver.ISDriver

interface ItemsTransformer {
    interface Factory {
        fun create(
            driver: ISDriver,
            batch: Batch,
            eventSender: (BatchDetailsEvent) -> Unit
        ): ItemsTransformerImpl
    }
}
