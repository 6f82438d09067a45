package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.gather.bags.GatherBagsAnalyticsHandler
import com.instacart.shopper.delivery.gather.bags.GatherBagsTransformer
import com.instacart.shopper.delivery.gather.bags.GatherBagsVM
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable here, but building the gather-bags view model requires it, so a null
 * value throws NullPointerException.
 */
class `DaggerISAppComponent$GatherItemsComponent_d65b80d3Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?
) {
  @JvmField
  val gatherBagsVMProvider: SwitchingProvider<Any?> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val gatherItemsComponent_d65b80d3Impl:
        `DaggerISAppComponent$GatherItemsComponent_d65b80d3Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = gatherItemsComponent_d65b80d3Impl
      val module = component.omegaStateTransitionerModule
      // activity, batchId and config must be non-null or checkNotNullFromProvides throws. batchId
      // is checked three times, for the view model, the transitioner and analytics.
      val batchId = Preconditions.checkNotNullFromProvides(module.batchId)
      val deliveryId: Long = component.deliveryId!!
      val orderDeliveryApi = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      // Each view model gets its own transitioner; a null screen is allowed and wrapped in
      // ISOptional.
      val omegaStateTransitioner = OmegaStateTransitioner(
          OmegaStateTransitionerViewModelProvider(
          Preconditions.checkNotNullFromProvides(module.activity),
              ISOptional(module.screen),
              Preconditions.checkNotNullFromProvides(module.batchId),
              Preconditions.checkNotNullFromProvides(module.config),
              component.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))
      val transformer = GatherBagsTransformer(component.iSAppComponentImpl.resources(),
          component.iSAppComponentImpl.currencyUtilImplProvider.get())
      val analyticsBatchId = Preconditions.checkNotNullFromProvides(module.batchId)
      // The handler reads deliveryId again with !!, so it sees the same value the view model
      // receives.
      val handler = GatherBagsAnalyticsHandler(component.deliveryId!!,
          component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          analyticsBatchId)
      return GatherBagsVM(batchId, deliveryId, orderDeliveryApi, omegaStateTransitioner,
          transformer, handler) as T
    }
  }
}
