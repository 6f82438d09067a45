package com.instacart.telvaren.v2

import com.instacart.shopper.heavy.pay.eligibility.ui.HeavyPayEligibilityVM
import com.instacart.shopper.heavy.pay.eligibility.usecases.GetEligibilityImpl
import com.instacart.shopper.heavy.pay.eligibility.usecases.GetEligibilityTransformer
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds state for one batch. batchId is fixed at construction, and every eligibility VM built here
 * uses that same batch.
 */
class DaggerISAppComponentHeavyPayEligibilityComponent_2054691fImpl(
  iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
  batchId: Long,
) {
  val batchId: Long

  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  /**
   * SingleCheck keeps the first transformer factory it builds, so every VM from this component
   * shares that one factory.
   */
  val factoryProvider:
      Provider<GetEligibilityTransformer.Factory> = SingleCheck.provider<GetEligibilityTransformer.Factory>(SwitchingProvider<GetEligibilityTransformer.Factory>(iSAppComponentImpl,
      this, 1))

  /**
   * Not memoized: each get() builds a new VM with its own GetEligibilityImpl and RPC service.
   */
  val heavyPayEligibilityVMProvider:
      SwitchingProvider<HeavyPayEligibilityVM> = SwitchingProvider<HeavyPayEligibilityVM>(iSAppComponentImpl,
      this, 0)

  /**
   * The providers above already hold this. They read batchId and iSAppComponentImpl only inside
   * get(), which runs after these assignments.
   */
  init {
    this.iSAppComponentImpl = iSAppComponentImpl
    this.batchId = batchId
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
    val heavyPayEligibilityComponent_2054691fImpl: DaggerISAppComponentHeavyPayEligibilityComponent_2054691fImpl,
    val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // id 0 builds the VM and id 1 builds the transformer factory. Any other id throws
      // AssertionError.
      when (id) {
        0 ->  {
          return HeavyPayEligibilityVM(GetEligibilityImpl(heavyPayEligibilityComponent_2054691fImpl.batchId,
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              Preconditions.checkNotNullFromProvides(Schedulers.computation()),
              heavyPayEligibilityComponent_2054691fImpl.factoryProvider.get(),
              heavyPayEligibilityComponent_2054691fImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(TrustworthyHeavyPayServiceApi::class.java,
              emptyMap())), iSAppComponentImpl.resources()) as T
        }
        1 ->  {
          return DaggerISAppComponentHeavyPayEligibilityComponent_2054691fImplSwitchingProvider1() as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
