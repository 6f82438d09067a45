package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import com.instacart.shopper.receipt_check.keep_receipts.ReceiptCheckKeepReceiptsVM

import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$ReceiptCheckKeepReceiptsComponent_269a0675Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  /**
   * Not cached, so each get() builds a new ReceiptCheckKeepReceiptsVM and a new transitioner.
   */
  @JvmField val receiptCheckKeepReceiptsVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val receiptCheckKeepReceiptsComponent_269a0675Impl: `DaggerISAppComponent$ReceiptCheckKeepReceiptsComponent_269a0675Impl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val omegaStateTransitionerModule = receiptCheckKeepReceiptsComponent_269a0675Impl.omegaStateTransitionerModule
      val componentAppImpl = receiptCheckKeepReceiptsComponent_269a0675Impl.iSAppComponentImpl
      // activity, batchId and config must be non-null or this throws NullPointerException before
      // the view model is built. screen may be null.
      val omegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            componentAppImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
      // batchId is read from the module again and checked a second time for the analytics.
      return ReceiptCheckKeepReceiptsVM(omegaStateTransitioner,
          ReceiptCheckAnalytics(componentAppImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              Preconditions.checkNotNull(receiptCheckKeepReceiptsComponent_269a0675Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")),
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mreceiptCheckRouletteImpl`(iSAppComponentImpl)) as T
    }
  }
}
