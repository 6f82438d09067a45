package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import com.instacart.shopper.returns.initiation.instruction.ReturnsInitiationInstructionTransformerImpl
import com.instacart.shopper.returns.initiation.instruction.ReturnsInitiationInstructionVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable in the constructor, but get() requires it. Asking this provider for a VM
 * without a delivery id throws.
 */
class `DaggerISAppComponent$ReturnsInitiationInstructionComponent_893e5675Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?
) {

  @JvmField
  val returnsInitiationInstructionVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

  class SwitchingProvider<T>(
    @JvmField val returnsInitiationInstructionComponent_893e5675Impl:
        `DaggerISAppComponent$ReturnsInitiationInstructionComponent_893e5675Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun get(): T {
      val returnsInitiationInstructionComponent_893e5675Impl = this.returnsInitiationInstructionComponent_893e5675Impl
      // Static read kept for class initialization
      val disposeImage: Any? = ReturnsInitiationInstructionTransformerImpl.disposeImage
      // Built anew on every get() call and handed only to the instruction transformer below.
      val impl = IdsTransformerImpl()
      val omegaStateTransitionerModule = returnsInitiationInstructionComponent_893e5675Impl.omegaStateTransitionerModule
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      // Throws NullPointerException when deliveryId is null. The batch id check runs first, so a
      // missing batch id is reported before a missing delivery id.
      val longValue: Long = returnsInitiationInstructionComponent_893e5675Impl.deliveryId!!
      val impl1 = ReturnsInitiationInstructionTransformerImpl(impl,
          batchId, longValue)
      // Activity, screen and config are read only after the transformer exists, so a null
      // deliveryId fails before any of them is checked.
      val activity: ComponentActivity = omegaStateTransitionerModule.activity
      Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      // Second read of the module's batchId, checked again. The transformer and the transitioner
      // agree on the id only if both reads return the same value.
      val batchId1: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId1, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = omegaStateTransitionerModule.config
      Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method")
      // Cast needed because factoryProvider7 is not typed as OmegaStateHelper.Factory. A different
      // binding fails here with ClassCastException.
      val factory = returnsInitiationInstructionComponent_893e5675Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity,
          optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      return ReturnsInitiationInstructionVM(impl1, transitioner) as T
    }
  }
}
