package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsMoveBackImpl
import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsMoveForwardImpl
import com.instacart.shopper.checkout.interventions.common.usecase.GetCheckoutInterventionsGetScreenDetailsImpl
import com.instacart.shopper.checkout.interventions.common.usecase.PostCheckoutInterventionsResultsImpl
import com.instacart.shopper.checkout.interventions.ui.CheckoutInterventionsVM
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * batchId may be null here. That only fails once the VM provider's get() is called.
 */
class `DaggerISAppComponent$CheckoutInterventionsComponent_fd9c2f34Impl`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule, @JvmField val batchId: Long?) {
  @JvmField
  val checkoutInterventionsVMProvider: SwitchingProvider<Any> = SwitchingProvider<Any>(this)

  /**
   * Same steps as the other checkout components. Each call returns a new instance, and a null
   * activity, batchId or config throws NullPointerException.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner {
    val omegaStateTransitionerModule = this.omegaStateTransitionerModule
    val activity: ComponentActivity = Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity,
        optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  class SwitchingProvider<T>(@JvmField val checkoutInterventionsComponent_fd9c2f34Impl: `DaggerISAppComponent$CheckoutInterventionsComponent_fd9c2f34Impl`) :
      Provider<T> {
    override fun get(): T {
      val checkoutInterventionsComponent_fd9c2f34Impl = this.checkoutInterventionsComponent_fd9c2f34Impl
      // The !! throws NullPointerException when batchId is null, before any dependency is built.
      val longValue: Long = checkoutInterventionsComponent_fd9c2f34Impl.batchId!!
      // Four separate transitioners are created, for screen details, the inner move-forward,
      // move-back and the VM's move-forward. None of them are shared.
      val transitioner = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
      val impl = IdsTransformerImpl()
      val iSAppComponentImpl = checkoutInterventionsComponent_fd9c2f34Impl.iSAppComponentImpl
      // The monitoring API is fetched once for each consumer, five fetches in all.
      val api: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
      val transitioner1 = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
      val api1: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
      // This move-forward instance is used only inside the screen-details use case. impl6 is a
      // separate one passed to the VM.
      val impl1 = CheckoutInterventionsMoveForwardImpl(transitioner1, api1)
      val impl2 = GetCheckoutInterventionsGetScreenDetailsImpl(transitioner,
          impl, api, impl1)
      // Posting results runs on the coroutine IO dispatcher, while the VM itself is given the Rx
      // io() scheduler.
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      // DoubleCheck.lazy defers creating the screen service API until first use. After that it
      // returns the same instance, thread-safely.
      val lazy = DoubleCheck.lazy(iSAppComponentImpl.provideCheckoutInterventionsScreenServiceApiProvider)
      val impl3 = IdsTransformerImpl()
      val api2: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
      val impl4 = PostCheckoutInterventionsResultsImpl(dispatcher, lazy,
          impl3, api2)
      val transitioner2 = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
      val api3: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
      val impl5 = CheckoutInterventionsMoveBackImpl(transitioner2, api3)
      val transitioner3 = checkoutInterventionsComponent_fd9c2f34Impl.omegaStateTransitioner()
      val api4: ClientMonitoringApi = iSAppComponentImpl.clientMonitoringApiProvider.get()
      val impl6 = CheckoutInterventionsMoveForwardImpl(transitioner3, api4)
      val scheduler: Scheduler = Schedulers.io()
      Preconditions.checkNotNullFromProvides(scheduler)
      return CheckoutInterventionsVM(longValue, impl2, impl4, impl5, impl6, scheduler) as T
    }
  }
}
