package com.instacart.telvaren.v2

import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.remove.from.cart.RemoveFromCartTransformer
import com.instacart.shopper.picking.remove.from.cart.RemoveFromCartVM
import com.telvaren.mvi.ISViewModelFactory

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Per-screen subcomponent. deliveryId and orderItemId are nullable here, but building the view
 * model (id 0) throws NullPointerException if either is null.
 */
class `DaggerISAppComponent$RemoveFromCartComponent_af8aedacImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?,
  @JvmField val orderItemId: Long?,
  @JvmField val flowSource: FlowSource,
  @JvmField val action: FlowAction,
  @JvmField val flowType: FlowType
) {
  /**
   * SingleCheck caches the first factory it builds, so every view model from this component shares
   * one RemoveFromCartTransformer.Factory.
   */
  @JvmField
  val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1))

  /**
   * Not cached: each get() builds a new PickToLightVM with its own new OmegaStateTransitioner.
   */
  @JvmField
  val pickToLightVMProvider: SwitchingProvider<PickToLightVM> =
      SwitchingProvider<PickToLightVM>(iSAppComponentImpl, this, 2)

  @JvmField
  val removeFromCartVMProvider: SwitchingProvider<RemoveFromCartVM> =
      SwitchingProvider<RemoveFromCartVM>(iSAppComponentImpl, this, 0)

  /**
   * Builds a new transitioner on every call. A null activity, batchId or config throws
   * NullPointerException. screen may be null because it is wrapped in ISOptional.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner = 
      OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
      Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional(omegaStateTransitionerModule.screen),
      Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
      "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config,
      "Cannot return null from a non-@Nullable @Provides method"),
      iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory))

  /**
   * Creates the binding selected by [id].
   */
  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val removeFromCartComponent_af8aedacImpl: `DaggerISAppComponent$RemoveFromCartComponent_af8aedacImpl`,
    @JvmField val id: Int
  ) : Provider<T> {
    // The id is fixed at construction: 0 is the view model, 1 the transformer factory, 2
    // PickToLightVM. Any other id throws AssertionError.
    override fun get(): T {
      return when (id) {
        // A null batchId fails checkNotNull, and a null deliveryId or orderItemId fails at !!,
        // before any dependency is built.
        0->RemoveFromCartVM(Preconditions.checkNotNull(removeFromCartComponent_af8aedacImpl.omegaStateTransitionerModule.batchId,
        "Cannot return null from a non-@Nullable @Provides method"),
        removeFromCartComponent_af8aedacImpl.deliveryId!!,
        removeFromCartComponent_af8aedacImpl.orderItemId!!,
        removeFromCartComponent_af8aedacImpl.flowSource,
        removeFromCartComponent_af8aedacImpl.action,
        removeFromCartComponent_af8aedacImpl.flowType,
        iSAppComponentImpl.pickingFlowRepoImpl(),
        removeFromCartComponent_af8aedacImpl.factoryProvider.get() as RemoveFromCartTransformer.Factory,
        ISViewModelFactory(
        removeFromCartComponent_af8aedacImpl.pickToLightVMProvider),
        `DaggerISAppComponent$ISAppComponentImpl`.unfoundFlowCoreAnalyticsImpl(iSAppComponentImpl)) as T
        // Only factoryProvider creates a SwitchingProvider with id 1, so this branch runs under
        // SingleCheck and its result is reused.
        1->`DaggerISAppComponent$RemoveFromCartComponent_af8aedacImpl$SwitchingProvider$1`() as T
        2->PickToLightVM(iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
        removeFromCartComponent_af8aedacImpl.omegaStateTransitioner(),
        iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as
        ISOrientationCompletedRepoApi,
        `DaggerISAppComponent$ISAppComponentImpl`.pickToLightAnalyticsImpl(iSAppComponentImpl),
        iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
        ISOrderItemsRepoApi, iSAppComponentImpl.iSTrueTimeImpl()) as T
        else-> throw AssertionError(id)
      }
    }
  }
}
