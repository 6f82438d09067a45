package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.refund.items.OrderItemTransformer
import com.instacart.shopper.delivery.refund.items.RefundItemsVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Provider

/**
 * batchId and deliveryId may be null. They reach RefundItemsVM unchecked, so that class decides
 * what null means.
 */
class `DaggerISAppComponent$RefundItemsComponent_826bfed1Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val batchId: Long?,
    @JvmField val deliveryId: Long?
) {
    @JvmField
    val refundItemsVMProvider: SwitchingProvider<Any?> =
        SwitchingProvider<Any?>(
            iSAppComponentImpl, this
        )

    /**
     * With a single binding there is no id switch. Every get() returns a new RefundItemsVM.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val refundItemsComponent_826bfed1Impl: `DaggerISAppComponent$RefundItemsComponent_826bfed1Impl`,
    ) : Provider<T> {
        override fun get(): T {
            // The unchecked cast to T holds only while T is a supertype of RefundItemsVM. The
            // field above uses Any?.
            return RefundItemsVM(
                refundItemsComponent_826bfed1Impl.batchId,
                refundItemsComponent_826bfed1Impl.deliveryId,
                iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
                iSAppComponentImpl.certifiedDeliveryApiImpl(),
                iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                OrderItemTransformer(refundItemsComponent_826bfed1Impl.iSAppComponentImpl.currencyUtilImplProvider.get())
            ) as T
        }
    }
}
