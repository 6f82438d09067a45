package com.instacart.shopper.checkout_publix.scan_qr

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The scan-QR screen's graph: the view model factory, intent provider and scan actions for one
 * batch and order delivery.
 */
@Subcomponent
interface CheckoutPublixScanQRComponent {

    fun inject(activity: CheckoutPublixScanQRActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance batchId: Long,
            @BindsInstance orderDeliveryId: Long,
        ): CheckoutPublixScanQRComponent
    }

    interface Parent {
        /**
         * Callers get the scan-QR subcomponent factory through this and build the subcomponent from
         * it.
         */
        fun checkoutPublixScanQRComponent(): Factory
    }
}
