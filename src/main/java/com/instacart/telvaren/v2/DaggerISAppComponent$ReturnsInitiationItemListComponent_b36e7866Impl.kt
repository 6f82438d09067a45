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
import com.instacart.shopper.returns.initiation.item_list.ReturnsInitiationItemListTransformerImpl
import com.instacart.shopper.returns.initiation.item_list.ReturnsInitiationItemListVM

import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * deliveryId is nullable here, but get() unwraps it with !!, so this VM can only be built when a
 * delivery id was supplied.
 */
class `DaggerISAppComponent$ReturnsInitiationItemListComponent_b36e7866Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,
  @JvmField val deliveryId: Long?
) {

  @JvmField
  val returnsInitiationItemListVMProvider: SwitchingProvider<Any> = SwitchingProvider(this)

  class SwitchingProvider<T>(
    @JvmField val returnsInitiationItemListComponent_b36e7866Impl:
        `DaggerISAppComponent$ReturnsInitiationItemListComponent_b36e7866Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val returnsInitiationItemListComponent_b36e7866Impl = this.returnsInitiationItemListComponent_b36e7866Impl
      // Built anew on every get() call and passed only to the item list transformer.
      val impl = IdsTransformerImpl()
      val omegaStateTransitionerModule = returnsInitiationItemListComponent_b36e7866Impl.omegaStateTransitionerModule
      val batchId: BatchId = omegaStateTransitionerModule.batchId
      Preconditions.checkNotNull(batchId, "Cannot return null from a non-@Nullable @Provides method")
      // Throws NullPointerException when deliveryId is null, after the batch id check and before
      // any activity or config check.
      val longValue: Long = returnsInitiationItemListComponent_b36e7866Impl.deliveryId!!
      val impl1 = ReturnsInitiationItemListTransformerImpl(impl, batchId,
          longValue)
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
      val factory = returnsInitiationItemListComponent_b36e7866Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity,
          optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      // The cast to T is unchecked. Requesting any type other than ReturnsInitiationItemListVM
      // fails at the use site.
      return ReturnsInitiationItemListVM(impl1, transitioner) as T
    }
  }
}
