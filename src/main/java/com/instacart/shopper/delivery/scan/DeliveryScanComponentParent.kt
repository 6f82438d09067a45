package com.instacart.shopper.delivery.scan

/**
 * Marks an object that has the [DeliveryScanComponent.Factory] accessible from it.
 */
interface DeliveryScanComponentParent {
    /**
     * Callers create DeliveryScanComponent through the returned factory.
     */
    fun deliveryScanComponent(): DeliveryScanComponent.Factory
}
