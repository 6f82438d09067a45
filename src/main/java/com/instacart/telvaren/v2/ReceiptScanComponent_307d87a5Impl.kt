package com.instacart.telvaren.v2

import android.content.res.Resources
import androidx.activity.ComponentActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.receipt.scan.ReceiptScanAnalyticsImpl
import com.instacart.shopper.receipt.scan.ReceiptScanVM
import com.instacart.shopper.receipt.scan.ReceiptScanValidator
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * The module supplies activity, screen, batch id and config. Activity, batchId and config must be
 * non-null by the time get() runs.
 */
class `DaggerISAppComponent$ReceiptScanComponent_307d87a5Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {

    @JvmField
    val receiptScanVMProvider: SwitchingProvider<ReceiptScanVM> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T> constructor(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val receiptScanComponent_307d87a5Impl: `DaggerISAppComponent$ReceiptScanComponent_307d87a5Impl`,
    ) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val batchRepoApi: ISBatchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val module: OmegaStateTransitionerModule = receiptScanComponent_307d87a5Impl.omegaStateTransitionerModule
            // checkNotNull throws with this message when the module returns null, so get() fails
            // before any view model is built.
            val activity: ComponentActivity = Preconditions.checkNotNull(module.activity, "Cannot return null from a non-@Nullable @Provides method")
            // screen is the only module value that may be null. It is wrapped in ISOptional
            // instead of being checked.
            val screen: OmegaState.Screen? = module.screen
            val optional = ISOptional(screen)
            val batchId: BatchId = Preconditions.checkNotNull(module.batchId, "Cannot return null from a non-@Nullable @Provides method")
            val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(module.config, "Cannot return null from a non-@Nullable @Provides method")
            // This is the same app component as iSAppComponentImpl, because the provider is built
            // with the component's own reference.
            val componentAppImpl = receiptScanComponent_307d87a5Impl.iSAppComponentImpl
            val helperFactory: OmegaStateHelper.Factory = componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory
            // A new view model provider and transitioner are made on every get(). Nothing here is
            // reused across calls.
            val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, helperFactory)
            val transitioner = OmegaStateTransitioner(viewModelProvider)
            val validator = ReceiptScanValidator()
            val analyticsApi: AnalyticsApi = componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
            val analytics = ReceiptScanAnalyticsImpl(analyticsApi)
            val resources: Resources = iSAppComponentImpl.resources()
            return ReceiptScanVM(
                batchRepoApi,
                transitioner,
                validator,
                analytics,
                resources,
            ) as T
        }

    }
}
