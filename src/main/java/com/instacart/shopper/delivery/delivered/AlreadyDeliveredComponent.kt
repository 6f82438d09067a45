package com.instacart.shopper.delivery.delivered

import com.instacart.shopper.delivering.util.scan.ScanType

/**
 * The per-screen component of AlreadyDeliveredActivity, built by the factory that its parent
 * supplies.
 */
interface AlreadyDeliveredComponent {
    interface Factory {
        fun create(batchId: Long, deliveryId: Long, scanType: ScanType): AlreadyDeliveredComponent
    }

    interface Parent {
        fun alreadyDeliveredComponent(): Factory
    }

    fun inject(activity: AlreadyDeliveredActivity)
}
