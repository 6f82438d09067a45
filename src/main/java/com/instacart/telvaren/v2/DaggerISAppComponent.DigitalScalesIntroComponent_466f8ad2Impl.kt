package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Scoped graph for the scales intro screen. The parent component is not stored here; only the
 * provider keeps it.
 */
class `DaggerISAppComponent$DigitalScalesIntroComponent_466f8ad2Impl`(
  impl: `DaggerISAppComponent$ISAppComponentImpl`,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  val orderItemId: Long?,
  val orderDeliveryId: Long?
) {
  val digitalScalesIntroVMProvider: SwitchingProvider<DigitalScalesIntroVM> =
      SwitchingProvider(impl, this)

  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val digitalScalesIntroComponent_466f8ad2Impl: `DaggerISAppComponent$DigitalScalesIntroComponent_466f8ad2Impl`
  ) : Provider<T> {
    // Fails in argument order: a null module batchId is reported first, then orderItemId, then
    // orderDeliveryId, each as NullPointerException.
    override fun `get`(): T {
      val batchId: BatchId = Preconditions.checkNotNull(digitalScalesIntroComponent_466f8ad2Impl.omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method")
      // Both ids are forced non-null, so this screen cannot be built without an order item and an
      // order delivery.
      val `_result`: T =
          DigitalScalesIntroVM(batchId,
          digitalScalesIntroComponent_466f8ad2Impl.orderItemId!!, digitalScalesIntroComponent_466f8ad2Impl.orderDeliveryId!!, iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as
          ISBatchRepoApi, iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
          ISOrderItemsRepoApi, iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi,
          iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
          ISOrientationCompletedRepoApi) as T
      return `_result`
    }
  }
}
