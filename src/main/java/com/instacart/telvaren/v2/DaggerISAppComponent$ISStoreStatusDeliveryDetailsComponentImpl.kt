package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.auth.`AuthenticationRepoApiImpl$authenticate$2`
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.store_status.common.DetailViewType
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsVm
import com.instacart.shopper.store_status.order_details.OrderDetailsVm
import dagger.internal.Provider

/**
 * batchId and orderId feed both view models. viewType is read only by OrderDetailsVm.
 */
class `DaggerISAppComponent$ISStoreStatusDeliveryDetailsComponentImpl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val batchId: Long,
    @JvmField val orderId: Long,
    @JvmField val viewType: DetailViewType
) {
    /**
     * Id 0 must stay paired with the delivery-details branch in get(). Because the cast to T is
     * unchecked, a mismatch would surface only where the caller uses the result.
     */
    @JvmField
    val iSStoreStatusDeliveryDetailsVmProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(iSAppComponentImpl, this, 0)

    /**
     * Id 1 selects the OrderDetailsVm branch in get().
     */
    @JvmField
    val orderDetailsVmProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(iSAppComponentImpl, this, 1)

    // id selects the view model: 0 for the delivery details, 1 for the order details.
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val iSStoreStatusDeliveryDetailsComponentImpl:
                `DaggerISAppComponent$ISStoreStatusDeliveryDetailsComponentImpl`,
        @JvmField val id: Int
    ) : Provider<T> {
        override fun get(): T {
            // Any id other than 0 or 1 throws an AssertionError carrying that id.
            when (id) {
                0 -> return ISStoreStatusDeliveryDetailsVm(
                    app = iSAppComponentImpl.context(),
                    storeStatusRepo =
                        iSAppComponentImpl.storeStatusRepoImplProvider.get(),
                    storeStatusUseCase =
                        iSAppComponentImpl.storeStatusUseCaseImpl(),
                    storeStatusAnalytics = iSAppComponentImpl.storeStatusAnalyticsImpl(),
                    batchId = iSStoreStatusDeliveryDetailsComponentImpl.batchId,
                    orderId = iSStoreStatusDeliveryDetailsComponentImpl.orderId,
                    orderDeliveryApi =
                        iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                                OrderDeliveryApi
                ) as T
                // Every call wraps the roulette client in a new authentication object, so no two
                // view models share one.
                1 -> return OrderDetailsVm(
                    storeStatusRepo =
                        iSAppComponentImpl.storeStatusRepoImplProvider.get(),
                    storeStatusAnalytics = iSAppComponentImpl.storeStatusAnalyticsImpl(),
                    workflowStateMachine = iSAppComponentImpl.iSWorkflowStateMachineImpl(),
                    batchRepoApi =
                        iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                    orderDeliveryApi =
                        iSAppComponentImpl.orderDeliveryApiImplProvider.get() as
                                OrderDeliveryApi,
                    batchId = iSStoreStatusDeliveryDetailsComponentImpl.batchId,
                    orderId = iSStoreStatusDeliveryDetailsComponentImpl.orderId,
                    viewType = iSStoreStatusDeliveryDetailsComponentImpl.viewType,
                    authenticationRepo =
                        `AuthenticationRepoApiImpl$authenticate$2`(
                            iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
                        )
                ) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
