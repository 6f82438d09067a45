package com.instacart.telvaren.v2

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.batch.details.BatchDetailsVM
import com.instacart.shopper.batch.details.delivery.DeliveryBatchDetailsActivity
import com.instacart.shopper.batch.details.delivery.DeliveryBatchDetailsRepoImpl
import com.instacart.shopper.batch.details.delivery.GetDeliveryBatchDetails
import com.instacart.shopper.batch.details.models.Batch
import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.batch.details.usecase.CustomerAddressTransformer
import com.instacart.shopper.batch.details.usecase.DefaultGoBack
import com.instacart.shopper.batch.details.usecase.ItemsTransformer
import com.instacart.shopper.batch.details.usecase.ItemsTransformerImpl
import com.instacart.shopper.batch.details.usecase.NoOpBatchDetailsAnalytics
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.delivery.formatter.DueByFormatterImpl
import com.instacart.shopper.navigation.helper.BatchSupportType

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.functions.Function1

/**
 * Per-screen bindings for delivery batch details. deliveryId and launchSource may be null here,
 * but building the view model (id 0) requires a non-null deliveryId.
 */
class `DaggerISAppComponent$DeliveryBatchDetailsComponent_503d919aImpl`(
    @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    activity: DeliveryBatchDetailsActivity,
    @JvmField val batchSupportType: BatchSupportType,
    @JvmField val deliveryId: Long?,
    @JvmField val launchSource: BatchDetailsRoute.LaunchSource?
) {
    /**
     * SingleCheck keeps the first object returned, so every ItemsTransformerImpl made through this
     * component shares one address transformer factory (id 2).
     */
    @JvmField
    val factoryProvider: Provider<CustomerAddressTransformer.Factory> =
        SingleCheck.provider(
            SwitchingProvider<CustomerAddressTransformer.Factory>(
                iSAppComponentImpl,
                deliveryBatchDetailsComponent_503d919aImpl = this,
                2
            )
        )

    /**
     * Cached the same way, so repeated view model builds share one items transformer factory (id
     * 1). Typed Any, so callers must cast.
     */
    @JvmField
    val factoryProvider2: Provider<Any> = SingleCheck.provider(
        SwitchingProvider<Any>(
            iSAppComponentImpl,
            deliveryBatchDetailsComponent_503d919aImpl = this,
            1
        )
    )

    /**
     * Not wrapped in SingleCheck: every get() builds a fresh BatchDetailsVM with a fresh
     * GetDeliveryBatchDetails and repo.
     */
    @JvmField
    val batchDetailsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(
        iSAppComponentImpl,
        deliveryBatchDetailsComponent_503d919aImpl = this,
        0
    )

    /**
     * One class serves all three bindings. The id given at construction picks the branch in get(),
     * so the ids above must match the branches below.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        @JvmField val deliveryBatchDetailsComponent_503d919aImpl: `DaggerISAppComponent$DeliveryBatchDetailsComponent_503d919aImpl`,
        @JvmField val id: Int
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // An id other than 0, 1 or 2 throws AssertionError.
            return when (id) {
                // deliveryId!! throws NullPointerException only when the view model is requested,
                // not when the component is created. A null from Schedulers.io() also fails here,
                // through checkNotNullFromProvides.
                0 -> BatchDetailsVM(
                    deliveryBatchDetailsComponent_503d919aImpl.batchSupportType,
                    GetDeliveryBatchDetails(
                        deliveryBatchDetailsComponent_503d919aImpl.deliveryId!!,
                        DeliveryBatchDetailsRepoImpl(
                            deliveryBatchDetailsComponent_503d919aImpl.launchSource,
                            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
                            deliveryBatchDetailsComponent_503d919aImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                                .create(
                                    GetDeliverySummaryServiceApi::class.java,
                                    emptyMap()
                                ),
                            deliveryBatchDetailsComponent_503d919aImpl.iSAppComponentImpl.translationRepoImpl()
                        ),
                        deliveryBatchDetailsComponent_503d919aImpl.iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                        deliveryBatchDetailsComponent_503d919aImpl.factoryProvider2.get() as ItemsTransformer.Factory
                    ),
                    DefaultGoBack(),
                    iSAppComponentImpl.demoModeApiImplProvider.get(),
                    iSAppComponentImpl.translationRepoImpl(),
                    Preconditions.checkNotNullFromProvides(Schedulers.io())
                ) as T
                1 -> {
                    // get() makes a new anonymous factory each time, but factoryProvider2 calls it
                    // only once. Each create() call still builds its own DueByFormatterImpl.
                    object : ItemsTransformer.Factory {
                        override fun create(
                            driver: ISDriver,
                            batch: Batch,
                            function: Function1<Any?, Unit>
                        ): ItemsTransformerImpl = ItemsTransformerImpl(
                            driver,
                            batch,
                            function,
                            DueByFormatterImpl(iSAppComponentImpl.context()),
                            iSAppComponentImpl.resources(),
                            NoOpBatchDetailsAnalytics(),
                            iSAppComponentImpl.inStoreRouletteImpl(),
                            iSAppComponentImpl.demoModeApiImplProvider.get(),
                            deliveryBatchDetailsComponent_503d919aImpl.factoryProvider.get()
                        )
                    } as T
                }
                // A plain new instance. Reuse comes only from the SingleCheck wrapper in
                // factoryProvider.
                2 -> {
                    CustomerAddressTransformerFactory() as T
                }
                else -> throw AssertionError(id)
            }
        }

    }

}
