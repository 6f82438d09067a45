package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountCalculatorImpl
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountFormatterImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionTransformer
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionTransformerImpl
import com.instacart.shopper.picking.partial.replacement.introduction.PartialReplacementIntroductionVM
import com.telvaren.mvi.ISViewModelFactory

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * One component per order item in a delivery. It holds that item's ids, flow source and flow type,
 * and hands out the providers that build the partial replacement introduction screen.
 */
class PartialReplacementIntroductionComponent_06eb2be0Impl(
  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  val flowSource: FlowSource,
  val flowType: FlowType,
  val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  val deliveryId: Long,
  val orderItemId: Long
) {
  /**
   * SingleCheck caches the transformer factory for the life of this component, so every
   * introduction VM built here shares one instance. Ids 0 and 2 are not cached.
   */
  val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider(iSAppComponentImpl,
      this, 1))

  /**
   * Not cached: each get() builds a new PickToLightVM with its own OmegaStateTransitioner.
   */
  val pickToLightVMProvider: SwitchingProvider<PickToLightVM> = SwitchingProvider(iSAppComponentImpl, this, 2)

  val partialReplacementIntroductionVMProvider: SwitchingProvider<PartialReplacementIntroductionVM> =
      SwitchingProvider(iSAppComponentImpl, this, 0)

  /**
   * Builds a new transitioner on every call. The screen may be null and is wrapped in ISOptional.
   * A null activity, batchId or config throws NullPointerException through checkNotNull.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = omegaStateTransitionerModule.activity
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val screenCalledFrom = ISOptional(screen)
    val batchId: BatchId = omegaStateTransitionerModule.batchId
    Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
    // The app component's provider is untyped, so a binding of any other type fails here with
    // ClassCastException.
    val factory = (iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory)
    val viewModelProvider = OmegaStateTransitionerViewModelProvider(activity, screenCalledFrom,
        batchId, config, factory)
    return OmegaStateTransitioner(viewModelProvider)
  }

  /**
   * id picks the object get() builds. Any id outside 0 to 2 throws AssertionError. The as T cast
   * is unchecked, so pairing an id with the wrong T fails only where the result is used.
   */
  class SwitchingProvider<T : Any>(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val partialReplacementIntroductionComponent_06eb2be0Impl: PartialReplacementIntroductionComponent_06eb2be0Impl,
    val id: Int
  ) : Provider<T> {
    // 0: introduction VM, 1: transformer factory, 2: pick-to-light VM
    override fun `get`(): T = when (id) {
      // The module's batchId is read directly here rather than through omegaStateTransitioner(),
      // so it is checked for null again.
      0 ->
          PartialReplacementIntroductionVM(
          batchId = Preconditions.checkNotNull(this.partialReplacementIntroductionComponent_06eb2be0Impl.omegaStateTransitionerModule.batchId,
              "Cannot return null from a non-@Nullable @Provides method"),
          deliveryId = this.partialReplacementIntroductionComponent_06eb2be0Impl.deliveryId,
          orderItemId = this.partialReplacementIntroductionComponent_06eb2be0Impl.orderItemId,
          flowSource = this.partialReplacementIntroductionComponent_06eb2be0Impl.flowSource,
          flowType = this.partialReplacementIntroductionComponent_06eb2be0Impl.flowType,
          factory = (this.partialReplacementIntroductionComponent_06eb2be0Impl.factoryProvider.get()
              as PartialReplacementIntroductionTransformer.Factory),
          viewModelFactory =
              ISViewModelFactory<PickToLightVM.State, PickToLightVM.Event, PickToLightVM>(this.partialReplacementIntroductionComponent_06eb2be0Impl.pickToLightVMProvider),
          pickingFlowRepo = this.iSAppComponentImpl.pickingFlowRepoImpl(),
          orderItemsRepo = (this.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
              ISOrderItemsRepoApi),
          analytics =
              this.iSAppComponentImpl.unfoundFlowCoreAnalyticsImpl()
          ) as T

      // Each create call builds a new transformer with a fresh ids transformer, error logger and
      // amount calculator. Only resources come from the app component, and both callbacks are
      // passed through unchanged.
      1 -> object : PartialReplacementIntroductionTransformer.Factory {
      public override fun create(onPickFullSubsOptionSelected: (Any?) -> Unit, onAddressPickerClicked: (Any?) -> Unit):
          PartialReplacementIntroductionTransformerImpl =
          PartialReplacementIntroductionTransformerImpl(
          onPickFullSubsOptionSelected = onPickFullSubsOptionSelected,
          onAddressPickerClicked = onAddressPickerClicked,
          idsTransformer = IdsTransformerImpl(),
          errorLogger = PickingFlowErrorLoggerImpl(),
          formatter = PartialReplacementAmountFormatterImpl(
              resources = this@SwitchingProvider.iSAppComponentImpl.resources(),
              calculator = PartialReplacementAmountCalculatorImpl(),
          )
          )
      }  as T

      // Each pick-to-light VM gets its own transitioner from omegaStateTransitioner(), built from
      // this component's module.
      2 -> PickToLightVM(
          pickToLightRepo = this.iSAppComponentImpl.pickToLightRepositoryImplProvider.get(),
          omegaStateTransitioner =
              this.partialReplacementIntroductionComponent_06eb2be0Impl.omegaStateTransitioner(),
          orientationCompletedRepo = (this.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get()
              as ISOrientationCompletedRepoApi),
          pickToLightAnalytics =
              this.iSAppComponentImpl.pickToLightAnalyticsImpl(),
          orderItemsRepo = (this.iSAppComponentImpl.iSOrderItemsRepoApiImplProvider.get() as
              ISOrderItemsRepoApi),
          trueTime = this.iSAppComponentImpl.iSTrueTimeImpl()
          ) as T

      else -> throw AssertionError(id)
    }
  }
}
