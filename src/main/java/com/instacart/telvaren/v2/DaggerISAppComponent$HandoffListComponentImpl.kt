package com.instacart.telvaren.v2

import android.app.Application

import androidx.activity.ComponentActivity

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.handoff.customer.ISPSHandoffListVm
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Handoff list scope. App-wide bindings come from iSAppComponentImpl, and per-screen values
 * (activity, screen, batchId, config) come from omegaStateTransitionerModule.
 */
class `DaggerISAppComponent$HandoffListComponentImpl`(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {

    /**
     * Nothing is cached here: every get() builds a new ISPSHandoffListVm.
     */
    @JvmField val iSPSHandoffListVmProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)


    /**
     * The cast to T is unchecked. A caller that asks for a type ISPSHandoffListVm does not satisfy
     * fails with ClassCastException where the value is used, not here.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val handoffListComponentImpl: `DaggerISAppComponent$HandoffListComponentImpl`) : Provider<T> {

        // Throws NullPointerException with the given message when the module's activity, batchId
        // or config is null. Only screen may be null, and it is wrapped in ISOptional.
        override fun get(): T {
            return ISPSHandoffListVm(
                    iSAppComponentImpl.appProvider.instance as Application,
                    iSAppComponentImpl.iSTrueTimeImpl(),
                    iSAppComponentImpl.jobQueueDelegateProvider.get(),
                    iSAppComponentImpl.pushNotificationHelperImplProvider.get(),
                    iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                    with(handoffListComponentImpl.omegaStateTransitionerModule) {
                        // This is a new transitioner on each call, not shared with other screens.
                        // It reads batchId from the same module the view model gets it from, so
                        // both always see one value.
                        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                                Preconditions.checkNotNull<ComponentActivity>(this.activity, "Cannot return null from a non-@Nullable @Provides method"),
                                ISOptional(this.screen),
                                Preconditions.checkNotNull<BatchId>(this.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                                Preconditions.checkNotNull<OmegaStateTransitionerConfig>(this.config, "Cannot return null from a non-@Nullable @Provides method"),
                                handoffListComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                        ))
                    },
                    Preconditions.checkNotNull<BatchId>(handoffListComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                    ISOptional(handoffListComponentImpl.omegaStateTransitionerModule.screen),
                    iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                    iSAppComponentImpl.orderItemsRouletteImpl(),
                    iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi
            ) as T
        }
    }

}
