package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.feedback.block.BlockCustomerVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider
import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$BlockCustomerComponent_04237b8aImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule,

  @JvmField val deliveryId: Long?,
) {
  /**
   * Passes its own parent, so the provider's app component and this component's are one instance.
   */
  @JvmField val blockCustomerVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

    @JvmField val blockCustomerComponent_04237b8aImpl: `DaggerISAppComponent$BlockCustomerComponent_04237b8aImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val blockCustomerComponent_04237b8aImpl = this.blockCustomerComponent_04237b8aImpl
      // A missing batch id fails here, before deliveryId is read, even though the value is fetched
      // again below.
      Preconditions.checkNotNull(blockCustomerComponent_04237b8aImpl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      // deliveryId is nullable in the constructor, but null throws NullPointerException here.
      val longValue = blockCustomerComponent_04237b8aImpl.deliveryId!!
      val omegaStateTransitionerModule = blockCustomerComponent_04237b8aImpl.omegaStateTransitionerModule
      // Activity, batch id and config must all be non-null, or get() throws NullPointerException
      // with this message.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen = omegaStateTransitionerModule.screen
      // Unlike the other module values, screen is wrapped rather than null-checked.
      val optional = ISOptional(screen)
      val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = blockCustomerComponent_04237b8aImpl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
      // A new transitioner is built for each view model, so transitioners are never shared between
      // calls.
      val transitioner = OmegaStateTransitioner(provider)
      val api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      return BlockCustomerVM(longValue, transitioner, api) as T
    }
  }
}
