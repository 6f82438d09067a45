package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivering.customer.mia.CustomerMiaAnalytics
import com.instacart.shopper.delivering.customer.mia.CustomerMiaVM
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId and batchId are nullable here, but get() unwraps them with !!. Both must be set
 * before the view model is requested. The constructor takes deliveryId before batchId.
 */
class `DaggerISAppComponent$CustomerMiaComponent_dae2a13aImpl`(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, omegaStateTransitionerModule: OmegaStateTransitionerModule, deliveryId: Long?, batchId: Long?) {
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl` = iSAppComponentImpl

    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule = omegaStateTransitionerModule

    @JvmField val batchId: Long? = batchId

    @JvmField val deliveryId: Long? = deliveryId

    /**
     * Declared last, but it captures this and reads the fields only inside get(), so declaration
     * order does not matter.
     */
    @JvmField val customerMiaVMProvider: SwitchingProvider<CustomerMiaVM> = SwitchingProvider<CustomerMiaVM>(iSAppComponentImpl, this)

    /**
     * Builds a new CustomerMiaVM, analytics helper and state transitioner on every get().
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val customerMiaComponent_dae2a13aImpl: `DaggerISAppComponent$CustomerMiaComponent_dae2a13aImpl`) : Provider<T> {
        // The view model and CustomerMiaAnalytics both take batchId first, then deliveryId. The
        // module's activity, batchId and config must be non-null or checkNotNull throws. screen
        // may be null and is wrapped in ISOptional.
        override fun get(): T = CustomerMiaVM(customerMiaComponent_dae2a13aImpl.batchId!!, customerMiaComponent_dae2a13aImpl.deliveryId!!, iSAppComponentImpl.context(), iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi, CustomerMiaAnalytics(customerMiaComponent_dae2a13aImpl.batchId!!, customerMiaComponent_dae2a13aImpl.deliveryId!!, customerMiaComponent_dae2a13aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi), OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.screen), Preconditions.checkNotNull(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(customerMiaComponent_dae2a13aImpl.omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), customerMiaComponent_dae2a13aImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))) as T
    }
}
