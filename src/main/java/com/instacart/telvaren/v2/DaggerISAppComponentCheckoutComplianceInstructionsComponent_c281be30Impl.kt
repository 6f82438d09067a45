package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsStateTransformer
import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsVM
import com.instacart.shopper.checkout.compliance.instructions.DataTransformerImpl
import com.instacart.shopper.checkout.compliance.instructions.LoadScreenImpl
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
import dagger.internal.SingleCheck

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class `DaggerISAppComponent$CheckoutComplianceInstructionsComponent_c281be30Impl`(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule) {
  /**
   * SingleCheck caches the first factory it builds, so every VM from this component shares one
   * factory. Unlike DoubleCheck it takes no lock, so concurrent first calls may each build one.
   */
  @JvmField
  val factoryProvider: Provider<Any> =
      SingleCheck.provider(SwitchingProvider<Any>(this,
      1))

  /**
   * Not cached: each get() builds a new VM with its own transitioners.
   */
  @JvmField
  val checkoutComplianceInstructionsVMProvider: SwitchingProvider<Any> =
      SwitchingProvider<Any>(this,
      0)

  /**
   * Builds a new transitioner on every call. It throws NullPointerException if the module's
   * activity, batchId or config is null. A null screen is allowed and is wrapped in ISOptional.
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

  class SwitchingProvider<T>(@JvmField val checkoutComplianceInstructionsComponent_c281be30Impl: `DaggerISAppComponent$CheckoutComplianceInstructionsComponent_c281be30Impl`, @JvmField val id: Int) :
      Provider<T> {
    /**
     * Id 0 builds the VM and id 1 builds the state-transformer factory. Any other id throws
     * AssertionError.
     */
    override fun get(): T {
      val id = this.id
      if (id != 0) {
        if (id != 1) {
          throw AssertionError(id)
        }
        return `DaggerISAppComponent$CheckoutComplianceInstructionsComponent_c281be30Impl$SwitchingProvider$1`() as T
      }
      val checkoutComplianceInstructionsComponent_c281be30Impl = this.checkoutComplianceInstructionsComponent_c281be30Impl
      val factory = checkoutComplianceInstructionsComponent_c281be30Impl.factoryProvider.get() as CheckoutComplianceInstructionsStateTransformer.Factory
      // The loader and the VM each get their own transitioner instance rather than sharing one.
      val transitioner = checkoutComplianceInstructionsComponent_c281be30Impl.omegaStateTransitioner()
      val impl = DataTransformerImpl()
      val client = checkoutComplianceInstructionsComponent_c281be30Impl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient
      val factory1 = `DaggerISAppComponent$PermissionsComponent_172adad4Factory`(client)
      val impl1 = LoadScreenImpl(transitioner, impl, factory1)
      val transitioner1 = checkoutComplianceInstructionsComponent_c281be30Impl.omegaStateTransitioner()
      // checkNotNullFromProvides throws if the scheduler is null, before the VM is constructed.
      val scheduler: Scheduler = Schedulers.computation()
      Preconditions.checkNotNullFromProvides(scheduler)
      return CheckoutComplianceInstructionsVM(factory, impl1, transitioner1, scheduler) as T
    }
  }
}
