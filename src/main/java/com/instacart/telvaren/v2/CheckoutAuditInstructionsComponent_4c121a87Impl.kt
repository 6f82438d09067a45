package com.instacart.telvaren.v2

import com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsStateTransformer
import com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsVM
import com.instacart.shopper.checkout.audit.instructions.DataTransformerImpl
import com.instacart.shopper.checkout.audit.instructions.LoadScreenImpl
import com.instacart.shopper.checkout.audit.instructions.StateTransformerImpl
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerViewModelProvider

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Binds the audit instructions screen. activity, batchId and config on
 * omegaStateTransitionerModule must be non-null before the view model is requested.
 */
class `DaggerISAppComponent$CheckoutAuditInstructionsComponent_4c121a87Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val omegaStateTransitionerModule: OmegaStateTransitionerModule
) {
  /**
   * SingleCheck caches the factory after the first get(), so every view model from this component
   * shares one factory.
   */
  @JvmField
  val factoryProvider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(this,
      1))

  @JvmField
  val checkoutAuditInstructionsVMProvider:
      SwitchingProvider<Any> =
      SwitchingProvider<Any>(this, 0)

  /**
   * Builds a new transitioner on every call, and nothing is cached. Throws NullPointerException if
   * activity, batchId or config is null. A null screen is allowed.
   */
  fun omegaStateTransitioner(): OmegaStateTransitioner = OmegaStateTransitioner(OmegaStateTransitionerViewModelProvider(
      Preconditions.checkNotNull(omegaStateTransitionerModule.activity, "Cannot return null from a non-@Nullable @Provides method"),
      ISOptional<OmegaState.Screen>(omegaStateTransitionerModule.screen), Preconditions.checkNotNull(omegaStateTransitionerModule.batchId,
          "Cannot return null from a non-@Nullable @Provides method"),
      Preconditions.checkNotNull(omegaStateTransitionerModule.config, "Cannot return null from a non-@Nullable @Provides method"),
      iSAppComponentImpl.factoryProvider7.get() as OmegaStateHelper.Factory
  ))

  class SwitchingProvider<T>(
    @JvmField val checkoutAuditInstructionsComponent_4c121a87Impl:
        `DaggerISAppComponent$CheckoutAuditInstructionsComponent_4c121a87Impl`,
    @JvmField val id: Int
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // id 0 builds the view model and id 1 builds the state transformer factory. Any other id
      // throws AssertionError.
      when (id) {
        // omegaStateTransitioner() is called twice, so LoadScreenImpl and the view model each get
        // their own transitioner instance.
        0 -> return CheckoutAuditInstructionsVM(
          checkoutAuditInstructionsComponent_4c121a87Impl.factoryProvider.get() as CheckoutAuditInstructionsStateTransformer.Factory,
          LoadScreenImpl(checkoutAuditInstructionsComponent_4c121a87Impl.omegaStateTransitioner(),
              DataTransformerImpl()),
          checkoutAuditInstructionsComponent_4c121a87Impl.omegaStateTransitioner(),
          Preconditions.checkNotNullFromProvides(Schedulers.computation())
        ) as T
        1 -> return object : CheckoutAuditInstructionsStateTransformer.Factory {
          // Each create call returns a new StateTransformerImpl tied to the given action callback.
          public override fun create(`action`: (Any?) -> Unit) = StateTransformerImpl(IdsTransformerImpl(), action)
        } as T
        else -> throw AssertionError(id)
      }
    }
  }
}
