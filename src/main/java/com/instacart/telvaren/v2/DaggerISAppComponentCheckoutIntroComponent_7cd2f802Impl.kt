package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.intro.CheckoutIntroRouletteImpl
import com.instacart.shopper.checkout.intro.CheckoutIntroVM
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

class `DaggerISAppComponent$CheckoutIntroComponent_7cd2f802Impl`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule) {
  /**
   * Created with the component but not cached, so each get() builds a new CheckoutIntroVM.
   */
  @JvmField
  val checkoutIntroVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(iSAppComponentImpl, this)

  /**
   * The app component is passed in separately, but it is the same object as
   * checkoutIntroComponent_7cd2f802Impl.iSAppComponentImpl.
   */
  class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val checkoutIntroComponent_7cd2f802Impl: `DaggerISAppComponent$CheckoutIntroComponent_7cd2f802Impl`) :
      Provider<T> {
    override fun get(): T {
      val checkoutIntroComponent_7cd2f802Impl = this.checkoutIntroComponent_7cd2f802Impl
      // A null batchId throws NullPointerException here, before any API is fetched.
      val batchId: BatchId = Preconditions.checkNotNull(checkoutIntroComponent_7cd2f802Impl.omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val iSAppComponentImpl = this.iSAppComponentImpl
      val api = iSAppComponentImpl.orderDeliveryApiImplProvider.get() as OrderDeliveryApi
      val api1 = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi
      val impl: CheckoutAnalyticsImpl = iSAppComponentImpl.checkoutAnalyticsImpl()
      val omegaStateTransitionerModule = checkoutIntroComponent_7cd2f802Impl.omegaStateTransitionerModule
      // The transitioner is assembled inline rather than through a helper. A null screen is
      // allowed and wrapped in ISOptional.
      val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
      val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
      val optional = ISOptional(screen)
      // This reads the module's batchId a second time. It is the same value as batchId and goes
      // only to the transitioner.
      val batchId1: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
      val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
      val factory = checkoutIntroComponent_7cd2f802Impl.iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
      val provider = OmegaStateTransitionerViewModelProvider(activity,
          optional, batchId1, config, factory)
      val transitioner = OmegaStateTransitioner(provider)
      val impl1: CheckoutStatusApiImpl = iSAppComponentImpl.checkoutStatusApiImpl()
      val impl2 = IdsTransformerImpl()
      val client = iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
      val impl3 = CheckoutIntroRouletteImpl(client)
      // The argument order must match the CheckoutIntroVM constructor. Both transitioner and
      // roulette are built fresh for each VM.
      return CheckoutIntroVM(batchId, api, api1, impl, transitioner, impl1, impl2, impl3) as
          T
    }
  }
}
