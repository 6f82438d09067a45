package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

/**
 * deliveryId comes from the "order_delivery_id" qualifier, so a Long must be bound under that
 * name.
 */
class ReviewStepsHandler(@Named("order_delivery_id")
                         val deliveryId: Long,
                         val batchId: BatchId)
