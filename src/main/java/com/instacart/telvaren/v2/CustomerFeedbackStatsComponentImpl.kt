package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsAnalyticsImpl
import com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsRepoImpl
import com.instacart.shopper.metrics.customer_feedback_stats.CustomerFeedbackStatsVM
import dagger.internal.Provider
import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.CustomerFeedbackStatsServiceApi

class `DaggerISAppComponent$CustomerFeedbackStatsComponentImpl`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
    /**
     * Created once per component. It captures this, so it reads component state only when get()
     * runs.
     */
    @JvmField val customerFeedbackStatsVMProvider: SwitchingProvider<CustomerFeedbackStatsVM> = SwitchingProvider<CustomerFeedbackStatsVM>(iSAppComponentImpl, this)

    /**
     * Builds a new CustomerFeedbackStatsVM on every get(); the result is not cached.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val customerFeedbackStatsComponentImpl: `DaggerISAppComponent$CustomerFeedbackStatsComponentImpl`) : Provider<T> {
        // A new RPC service and repo are created per call. Analytics comes through the component's
        // parent reference.
        override fun get(): T = CustomerFeedbackStatsVM(CustomerFeedbackStatsRepoImpl(iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(CustomerFeedbackStatsServiceApi::class.java, mapOf()), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()), CustomerFeedbackStatsAnalyticsImpl(customerFeedbackStatsComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)) as T
    }
}
