package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.signature.ReturnsSignatureTransformer
import com.instacart.shopper.returns.signature.ReturnsSignatureVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * batchId is non-null in the constructor, so get() passes it on without a null check.
 */
class `DaggerISAppComponent$ReturnsSignatureComponent_c735fe24Impl`(
  impl: `DaggerISAppComponent$ISAppComponentImpl`,
  @JvmField val batchId: BatchId
) {

  @JvmField
  val returnsSignatureVMProvider: SwitchingProvider<Any> = SwitchingProvider(impl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val returnsSignatureComponent_c735fe24Impl: `DaggerISAppComponent$ReturnsSignatureComponent_c735fe24Impl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val batchId: BatchId = returnsSignatureComponent_c735fe24Impl.batchId
      // CacheHelper comes from a provider on the app component and is not created per VM here.
      val helper = iSAppComponentImpl.cacheHelperProvider.get() as CacheHelper
      val transformer = ReturnsSignatureTransformer()
      // Work scheduled by the VM runs on RxJava's shared IO scheduler, not on a pool owned by this
      // component.
      val scheduler: Scheduler = Schedulers.IO
      // Throws NullPointerException if the scheduler is null, before the VM is created.
      Preconditions.checkNotNullFromProvides(scheduler)
      return ReturnsSignatureVM(batchId, helper, transformer, scheduler) as T
    }
  }
}
