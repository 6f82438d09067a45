package com.instacart.shopper.task.platform.productScan

/**
 * Where the product scan actions send their events; the product scan VM passes its own input.
 */
fun interface ProductScanEventConsumer {
    fun accept(event: ProductScanEvent)
}
