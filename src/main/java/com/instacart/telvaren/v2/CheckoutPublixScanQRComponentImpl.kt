package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.checkout_publix.scan_qr.CheckoutPublixScanQRVM
import dagger.internal.Provider

/**
 * There is only one binding, so SwitchingProvider takes no id and has no fallback branch.
 */
class CheckoutPublixScanQRComponentImpl(
    iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    batchId: Long,
    deliveryId: Long,
) {
    val checkoutPublixScanQRVMProvider: SwitchingProvider<Any> =
        SwitchingProvider(iSAppComponentImpl, this)

    val batchId: Long = batchId

    val deliveryId: Long = deliveryId

    class SwitchingProvider<T : Any>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val checkoutPublixScanQRComponentImpl: CheckoutPublixScanQRComponentImpl,
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each get() builds a new VM from the stored ids and the app component's analytics
            // API.
            return CheckoutPublixScanQRVM(checkoutPublixScanQRComponentImpl.batchId,
                checkoutPublixScanQRComponentImpl.deliveryId,
                iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
        }
    }

}
