package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.bypass.action_required.ISPSBypassActionRequiredVM
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.internal.Provider

/**
 * iSAppComponentImpl is a plain constructor parameter, not a field. It reaches the provider only
 * through the property initializer below.
 */
class `DaggerISAppComponent$ISPSBypassActionRequiredComponentImpl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val batchId: Long
) {
    @JvmField
    val iSPSBypassActionRequiredVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val iSPSBypassActionRequiredComponentImpl:
                `DaggerISAppComponent$ISPSBypassActionRequiredComponentImpl`
    ) : Provider<T> {
        // Builds a new view model on every call. batchId comes from this component, and every
        // other dependency is fetched from the app component when get() runs.
        override fun get(): T = ISPSBypassActionRequiredVM(
            batchId = iSPSBypassActionRequiredComponentImpl.batchId,
            batchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                    OrderDeliveryApi,
            itemsRepoApi = iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get()
                    as ISOrderItemsRepoApi,
            jobQueueDelegate = iSAppComponentImpl.jobQueueDelegateProvider.get(),
            roulette = iSAppComponentImpl.orderItemsRouletteImpl(),
            trueTime = iSAppComponentImpl.iSTrueTimeImpl()
        ) as T
    }
}
