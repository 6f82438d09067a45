package com.instacart.telvaren.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.receipt.DeliveryReceiptApi
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import com.instacart.shopper.receipt_check.delivery.ReceiptCheckVM
import com.instacart.shopper.receipt_ocr.BlinkReceiptApiBinder
import com.instacart.shopper.split_install.SplitInstallCheckerImpl

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class `DaggerISAppComponent$ReceiptCheckComponent_48bd8a8fImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
) {
  /**
   * SingleCheck keeps the first factory, so later get() calls return that same factory. Each
   * create() call still builds a new ReceiptCheckVM.
   */
  @JvmField val factoryProvider: Provider<ReceiptCheckVM.Factory> =
      SingleCheck.provider(SwitchingProvider<ReceiptCheckVM.Factory>(iSAppComponentImpl, this))

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val receiptCheckComponent_48bd8a8fImpl: `DaggerISAppComponent$ReceiptCheckComponent_48bd8a8fImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      return object : ReceiptCheckVM.Factory {
        /**
         * Module fields are read on each create(), not when the component is built. A null
         * batchId, activity or config only fails once a view model is requested.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
          val omegaStateTransitionerModule = receiptCheckComponent_48bd8a8fImpl.omegaStateTransitionerModule
          // The same batchId check runs three times, for the view model, the analytics and the
          // transitioner. Each check throws NullPointerException with this message if batchId is
          // null.
          return ReceiptCheckVM(Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
            receiptCheckComponent_48bd8a8fImpl.deliveryId!!,
            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
            iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
            handle,
            iSAppComponentImpl.context(),
            ReceiptCheckAnalytics(receiptCheckComponent_48bd8a8fImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
                Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")),
            BlinkReceiptApiBinder(),
            iSAppComponentImpl.factoryImplProvider3.get() as DeliveryReceiptApi.Factory,
            OmegaStateTransitioner(
              OmegaStateTransitionerViewModelProvider(
                  Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen),
                  Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"),
                  Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
                  receiptCheckComponent_48bd8a8fImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)
            ),
            `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mreceiptCheckRouletteImpl`(iSAppComponentImpl),
            SplitInstallCheckerImpl(iSAppComponentImpl.context()),
            Preconditions.checkNotNullFromProvides<Scheduler>(Schedulers.io()))
        }
      } as T
    }
  }
}
