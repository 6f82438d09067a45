package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.handoff.verification.HandOffVerificationRouletteImpl
import com.instacart.shopper.handoff.verification.HandoffVerificationAnalytics
import com.instacart.shopper.handoff.verification.HandoffVerificationVM
import com.instacart.shopper.handoff.verification.UploadActions
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId may be null at construction, but get() requires it to be non-null.
 */
class `DaggerISAppComponent$HandoffVerificationComponentImpl`(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
        @JvmField val deliveryId: Long?
) {

    /**
     * Nothing is cached: each get() returns a new HandoffVerificationVM.
     */
    @JvmField val handoffVerificationVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)


    /**
     * The cast to T is unchecked. A mismatched type fails with ClassCastException at the caller's
     * use site.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val handoffVerificationComponentImpl: `DaggerISAppComponent$HandoffVerificationComponentImpl`) : Provider<T> {

        // Arguments are evaluated left to right. If batchId and deliveryId are both null, the
        // checkNotNull message for batchId is thrown before the NullPointerException from
        // deliveryId!!. Activity and config are also required, and only screen may be null.
        override fun get(): T {
            // HandoffVerificationAnalytics, HandOffVerificationRouletteImpl and UploadActions are
            // created fresh per call. Only the values from the providers' get() may be shared.
            return HandoffVerificationVM(
                    iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
                    iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider,
                    iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                    Preconditions.checkNotNull<BatchId>(handoffVerificationComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                    handoffVerificationComponentImpl.deliveryId!!,
                    iSAppComponentImpl.rxVerificationApiImpl(),
                    with(handoffVerificationComponentImpl.omegaStateTransitionerModule) {
                        // This is a new transitioner per view model. It uses the module's batchId,
                        // the same value passed to the view model and to the analytics.
                        OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
                                Preconditions.checkNotNull<ComponentActivity>(this.activity, "Cannot return null from a non-@Nullable @Provides method"),
                                ISOptional(this.screen),
                                Preconditions.checkNotNull<BatchId>(this.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                                Preconditions.checkNotNull<OmegaStateTransitionerConfig>(this.config, "Cannot return null from a non-@Nullable @Provides method"),
                                handoffVerificationComponentImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
                        ))
                    },
                    HandoffVerificationAnalytics(
                            Preconditions.checkNotNull<BatchId>(handoffVerificationComponentImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                            handoffVerificationComponentImpl.deliveryId!!,
                            handoffVerificationComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                            ISAnalyticsDataBuilderFactoryImpl()
                    ),
                    ISOptional(handoffVerificationComponentImpl.omegaStateTransitionerModule.screen),
                    HandOffVerificationRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
                    UploadActions(handoffVerificationComponentImpl.iSAppComponentImpl.jobQueueDelegateProvider.get())
            ) as T
        }
    }

}
