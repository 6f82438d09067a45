package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionTranslatorImpl
import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionVM
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionVM
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassCheckoutCompletionInstructionsTranslator
import com.instacart.shopper.checkout.bypass.completion.instructions.BypassHandoffProgressionServiceImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerConfig
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BypassCheckoutServiceApi

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Subcomponent bound to one OmegaStateTransitionerModule. Both providers read the activity,
 * screen, batch id and config from that module.
 */
class `DaggerISAppComponent$BypassCheckoutCompletionComponent_d9dd3a50Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  @JvmField
  val bypassCheckoutCompletionVMProvider:
      SwitchingProvider<BypassCheckoutCompletionVM> = SwitchingProvider(this, 0)

  @JvmField
  val bypassCheckoutCompletionInstructionVMProvider:
      SwitchingProvider<BypassCheckoutCompletionInstructionVM> = SwitchingProvider(this, 1)

  /**
   * Each call builds a new transitioner; nothing is cached, so the two VMs never share an
   * instance. A null activity, batchId or config throws NullPointerException. Screen alone may be
   * null and is wrapped in ISOptional instead.
   */
  private fun omegaStateTransitioner(): OmegaStateTransitioner {
    val activity: ComponentActivity = Preconditions.checkNotNull(
        omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method")
    val screen: OmegaState.Screen? = omegaStateTransitionerModule.screen
    val optional = ISOptional(screen)
    val batchId: BatchId = Preconditions.checkNotNull(
        omegaStateTransitionerModule.batchId, "Cannot return null from a non-@Nullable @Provides method")
    val config: OmegaStateTransitionerConfig = Preconditions.checkNotNull(
        omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method")
    // Throws ClassCastException if factoryProvider7 yields anything other than an
    // OmegaStateHelper.Factory.
    val factory = iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
    val provider = OmegaStateTransitionerViewModelProvider(activity, optional, batchId, config, factory)
    return OmegaStateTransitioner(provider)
  }

  // id 0 builds the completion VM, id 1 the instruction VM.
  class SwitchingProvider<T>(
    @JvmField val bypassCheckoutCompletionComponent_d9dd3a50Impl: `DaggerISAppComponent$BypassCheckoutCompletionComponent_d9dd3a50Impl`,
    @JvmField val id: Int
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = when (id) {
      0 -> {
        val transitioner = bypassCheckoutCompletionComponent_d9dd3a50Impl.omegaStateTransitioner()
        val impl = BypassCheckoutCompletionTranslatorImpl()
        BypassCheckoutCompletionVM(transitioner, impl) as T
      }
      1 -> {
        val transitioner = bypassCheckoutCompletionComponent_d9dd3a50Impl.omegaStateTransitioner()
        val translator = BypassCheckoutCompletionInstructionsTranslator()
        val api: BypassCheckoutServiceApi = bypassCheckoutCompletionComponent_d9dd3a50Impl.iSAppComponentImpl.bypassCheckoutServiceApi()
        // The handoff service's coroutine dispatcher comes straight from the IO dispatcher
        // factory, not from the app component.
        val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        val impl = BypassHandoffProgressionServiceImpl(api, dispatcher)
        // The instruction VM gets the RxJava io scheduler. checkNotNullFromProvides throws if it
        // is null.
        val scheduler: Scheduler = Schedulers.io()
        Preconditions.checkNotNullFromProvides(scheduler)
        BypassCheckoutCompletionInstructionVM(transitioner, translator, impl, scheduler) as T
      }
      else -> throw AssertionError(id)
    }
  }
}
