package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.item.forcemark.IncorrectItemTransformer
import com.instacart.shopper.picking.item.forcemark.IncorrectItemVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.ItemPickingType

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Holds the item pair, ids and force-mark flag fixed at creation. Every IncorrectItemVM built from
 * this component sees the same values.
 */
class `DaggerISAppComponent$IncorrectItemComponentImpl`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val omegaStateTransitionerModule: OmegaStateTransitionerModule,
      val originalItem: ISItem,
      val incorrectItem: ISItem,
      val allowForceMark: Boolean,
      val batchId: Long,
      val deliveryId: Long,
      val orderItemId: Long,
      val itemPickingType: ItemPickingType) {
  val incorrectItemVMProvider: SwitchingProvider<IncorrectItemVM> =
      SwitchingProvider<IncorrectItemVM>(iSAppComponentImpl, this)

  /**
   * Builds a new transitioner on each call. activity, batchId and config must be non-null or
   * checkNotNull throws NullPointerException with the given message. screen may be null because it
   * is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"), ISOptional(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"), (iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)))

  class SwitchingProvider<T>(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val incorrectItemComponentImpl: `DaggerISAppComponent$IncorrectItemComponentImpl`) : Provider<T> {
    override fun get(): T {
      // Returns a fresh IncorrectItemVM on every call, whatever T is, so the unchecked cast holds
      // only when T is IncorrectItemVM. orderItemId feeds both the VM and its transformer.
      return IncorrectItemVM(incorrectItemComponentImpl.batchId, incorrectItemComponentImpl.deliveryId, incorrectItemComponentImpl.orderItemId, incorrectItemComponentImpl.originalItem, incorrectItemComponentImpl.incorrectItem, incorrectItemComponentImpl.allowForceMark, this.iSAppComponentImpl.pickingUtilRouterImpl(), this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
              IncorrectItemTransformer(incorrectItemComponentImpl.orderItemId),
              this.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
              this.iSAppComponentImpl.factoryProvider16.get() as ForceMarkNavigationUseCaseFactory,
              incorrectItemComponentImpl.omegaStateTransitioner(),
              incorrectItemComponentImpl.itemPickingType) as T
    }
  }
}
