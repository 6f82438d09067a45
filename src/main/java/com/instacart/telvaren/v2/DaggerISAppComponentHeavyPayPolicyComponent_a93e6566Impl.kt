package com.instacart.telvaren.v2

import com.instacart.shopper.heavy.pay.policy.GetHeavyPayPolicyImpl
import com.instacart.shopper.heavy.pay.policy.GetHeavyPayPolicyTransformer
import com.instacart.shopper.heavy.pay.policy.HeavyPayPolicyVM
import dagger.internal.Provider
import dagger.internal.SingleCheck
import instacart.fulfillment.public_apis.heavy_pay.v1.TrustworthyHeavyPayServiceApi

class DaggerISAppComponentHeavyPayPolicyComponent_a93e6566Impl(iSAppComponentImpl:
    DaggerISAppComponentISAppComponentImpl) {
  val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl

  /**
   * SingleCheck keeps the first policy transformer factory, so all VMs from this component share
   * it.
   */
  val factoryProvider:
      Provider<GetHeavyPayPolicyTransformer.Factory> = SingleCheck.provider<GetHeavyPayPolicyTransformer.Factory>(SwitchingProvider<GetHeavyPayPolicyTransformer.Factory>(iSAppComponentImpl,
      this, 1))

  /**
   * Not memoized: each get() gives a new VM with its own GetHeavyPayPolicyImpl and RPC service.
   */
  val heavyPayPolicyVMProvider:
      SwitchingProvider<HeavyPayPolicyVM> = SwitchingProvider<HeavyPayPolicyVM>(iSAppComponentImpl,
      this, 0)

  /**
   * The providers above capture this before this assignment runs. This works because get() reads
   * the field only after construction.
   */
  init {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  class SwitchingProvider<T>(
    val iSAppComponentImpl: DaggerISAppComponentISAppComponentImpl,
    val heavyPayPolicyComponent_a93e6566Impl:
        DaggerISAppComponentHeavyPayPolicyComponent_a93e6566Impl,
    val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      // id 0 builds the VM and id 1 builds the transformer factory. Any other id throws
      // AssertionError.
      when (id) {
        0 ->  {
          return HeavyPayPolicyVM(GetHeavyPayPolicyImpl(ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
              heavyPayPolicyComponent_a93e6566Impl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(TrustworthyHeavyPayServiceApi::class.java,
              emptyMap()), heavyPayPolicyComponent_a93e6566Impl.factoryProvider.get()),
              iSAppComponentImpl.resources()) as T
        }
        1 ->  {
          return DaggerISAppComponentHeavyPayPolicyComponent_a93e6566ImplSwitchingProvider1() as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
