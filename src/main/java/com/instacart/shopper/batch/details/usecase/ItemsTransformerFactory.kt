package com.instacart.shopper.batch.details.usecase

import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.data.driver.ISDriver

/**
 * Builds an ItemsTransformerImpl bound to one driver, one batch and one click callback.
 */
interface `ItemsTransformer$Factory` {
    fun create(
        driver: ISDriver,
        batch: Batch,
        onItemClicked: (BatchDetailsChildEvent) -> Unit
    ): ItemsTransformerImpl
}
