package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultAnalyticsImpl
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultScreenContent
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultTransformerImpl
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Per-screen component for the forcemark verification result; deliveryId and orderItemId are
 * nullable here, but building the view model requires both.
 */
class `DaggerISAppComponent$ForcemarkVerificationResultComponent_b99ff833Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val orderItemId: Long?,
  @JvmField val expectedItem: ISItem,
  @JvmField val screenContent: ForcemarkVerificationResultScreenContent
) {
  /**
   * This component serves one binding, so get() always builds the verification view model.
   */
  @JvmField
  val forcemarkVerificationResultVMProvider: SwitchingProvider<Any?> =
      SwitchingProvider(iSAppComponentImpl, this)

  /**
   * Returns a new transitioner on every call. activity, batchId and config must be non-null or
   * checkNotNullFromProvides throws; a null screen is allowed and wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner =
      OmegaStateTransitioner(
      OmegaStateTransitionerViewModelProvider(
      Preconditions.checkNotNullFromProvides(omegaStateTransitionerModule.activity),
          ISOptional(omegaStateTransitionerModule.screen),
          Preconditions.checkNotNullFromProvides(omegaStateTransitionerModule.batchId),
          Preconditions.checkNotNullFromProvides(omegaStateTransitionerModule.config),
          iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val forcemarkVerificationResultComponent_b99ff833Impl:
        `DaggerISAppComponent$ForcemarkVerificationResultComponent_b99ff833Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val component = forcemarkVerificationResultComponent_b99ff833Impl
      // A null deliveryId or orderItemId throws NullPointerException here. The view model and its
      // analytics receive the same batchId, ids and expectedItem. Each get() returns a new view
      // model, transformer and analytics object.
      return ForcemarkVerificationResultVM(
          ForcemarkVerificationResultTransformerImpl(
          component.iSAppComponentImpl.currencyUtilImplProvider.get(), component.expectedItem,
              component.screenContent),
          Preconditions.checkNotNullFromProvides(component.omegaStateTransitionerModule.batchId),
          component.deliveryId!!, component.orderItemId!!, component.expectedItem,
          ForcemarkVerificationResultAnalyticsImpl(
          Preconditions.checkNotNullFromProvides(component.omegaStateTransitionerModule.batchId),
              component.deliveryId!!, component.orderItemId!!, component.expectedItem,
              component.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
          iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as ISOrderItemsRepoApi,
          component.omegaStateTransitioner(),
          iSAppComponentImpl.pickingUtilRouterImpl(),
          iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get()) as T
    }
  }
}
