package com.instacart.telvaren.v2

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivering.customer.mia.CustomerMiaAnalytics
import com.instacart.shopper.delivering.customer.mia.CustomerMiaRouletteImpl
import com.instacart.shopper.delivering.customer.mia.tounattended.CustomerMiaToUnattendedVM
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * deliveryId and batchId are nullable, but get() unwraps them with !!. Both must be set before the
 * view model is requested. The parameter order is deliveryId, then batchId.
 */
class `DaggerISAppComponent$CustomerMiaToUnattendedComponentImpl`(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, omegaStateTransitionerModule: OmegaStateTransitionerModule, deliveryId: Long?, batchId: Long?) {
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl` = iSAppComponentImpl

    @JvmField val batchId: Long? = batchId

    @JvmField val deliveryId: Long? = deliveryId

    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule = omegaStateTransitionerModule

    /**
     * Captures this and reads the component fields only when get() runs, not at construction.
     */
    @JvmField val customerMiaToUnattendedVMProvider: SwitchingProvider<CustomerMiaToUnattendedVM> = SwitchingProvider<CustomerMiaToUnattendedVM>(iSAppComponentImpl, this)

    /**
     * Builds a new CustomerMiaToUnattendedVM on every get(). No instance is shared between calls.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val customerMiaToUnattendedComponentImpl: `DaggerISAppComponent$CustomerMiaToUnattendedComponentImpl`) : Provider<T> {
        // The argument order must match the view model constructor: batchId, deliveryId, repos,
        // the transition service, analytics, the transitioner, roulette, first-party delivery,
        // then the IO scheduler. The module's activity, batchId and config must be non-null.
        // screen may be null and is wrapped in ISOptional.
        override fun get(): T = CustomerMiaToUnattendedVM(customerMiaToUnattendedComponentImpl.batchId!!, customerMiaToUnattendedComponentImpl.deliveryId!!, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi, iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.unattendedOrderDeliveryTransitionServiceImpl(), CustomerMiaAnalytics(customerMiaToUnattendedComponentImpl.batchId!!, customerMiaToUnattendedComponentImpl.deliveryId!!, customerMiaToUnattendedComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(customerMiaToUnattendedComponentImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), customerMiaToUnattendedComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)), CustomerMiaRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient), iSAppComponentImpl.firstPartyDeliveryApiImplProvider.get(), Preconditions.checkNotNullFromProvides(Schedulers.io())) as T
    }
}
