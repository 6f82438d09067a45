package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import com.instacart.shopper.receipt_check.intro.ReceiptCheckIntroVM

import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$ReceiptCheckIntroComponent_816888dfImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
) {
  /**
   * Not cached, so each get() builds a new ReceiptCheckIntroVM along with a new transitioner and
   * analytics.
   */
  @JvmField val receiptCheckIntroVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Builds a new transitioner on every call. Throws NullPointerException if activity, batchId or
   * config is null, while a null screen is allowed through ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner =
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
            Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen),
            Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
            iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val receiptCheckIntroComponent_816888dfImpl: `DaggerISAppComponent$ReceiptCheckIntroComponent_816888dfImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // batchId is checked here and again for the analytics. Both checks read the module at call
      // time and pass the same value.
      return ReceiptCheckIntroVM(
          Preconditions.checkNotNull(receiptCheckIntroComponent_816888dfImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
          iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
          iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          receiptCheckIntroComponent_816888dfImpl.omegaStateTransitioner(),
          ReceiptCheckAnalytics(receiptCheckIntroComponent_816888dfImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              Preconditions.checkNotNull(receiptCheckIntroComponent_816888dfImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")),
          `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mreceiptCheckRouletteImpl`(iSAppComponentImpl)) as T
    }
  }
}
