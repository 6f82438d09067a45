package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfoData
import com.instacart.shopper.batch.acceptance.info.impl.BatchInfoVM
import com.instacart.shopper.batch.acceptance.info.impl.GetBatchInfo
import com.instacart.shopper.batch.acceptance.info.impl.GetBatchInfoImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl

import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

import instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfoServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * batchInfoData is fixed for this component's lifetime, and every use case the factory creates
 * reads the same instance.
 */
class `DaggerISAppComponent$BatchInfoComponent_18c324ebImpl`(
  val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

  val batchInfoData: BatchInfoData,
) {
  /**
   * Typed as Any, so the view model case casts it back to GetBatchInfo.Factory. Id 1 must return
   * that type, or the cast fails at runtime.
   */
  val factoryProvider: Provider<Any>

  val batchInfoVMProvider: SwitchingProvider<BatchInfoVM>

  init {
    this.factoryProvider = SingleCheck.provider(SwitchingProvider<Any>(iSAppComponentImpl, this, 1)
        )
    // Unscoped, so each get() builds a new view model, while the factory it receives is cached.
    this.batchInfoVMProvider = SwitchingProvider<BatchInfoVM>(iSAppComponentImpl,
        this, 0)
  }

  // id 0: view model, 1: batch info use case factory
  class SwitchingProvider<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val batchInfoComponent_18c324ebImpl: `DaggerISAppComponent$BatchInfoComponent_18c324ebImpl`,

    val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun `get`(): T {
      when (id) {
        0 -> return BatchInfoVM(getBatchInfoFactory =
            batchInfoComponent_18c324ebImpl.factoryProvider.get() as GetBatchInfo.Factory,
            computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
            analytics = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
        1 -> return object : GetBatchInfo.Factory {
          // Each call builds a new use case with its own RPC client; only the callback differs
          // between calls.
          override fun create(closeBottomSheet: Function1<Unit, Unit>): GetBatchInfoImpl =
              GetBatchInfoImpl(closeBottomSheet = closeBottomSheet, data =
              batchInfoComponent_18c324ebImpl.batchInfoData, transformer =
              IdsTransformerImpl(), ioDispatcher =
              ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), rpcClient =
              batchInfoComponent_18c324ebImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(BatchInfoServiceApi::class.java, emptyMap()),
              computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
              engagementRoulette = iSAppComponentImpl.engagementRouletteImpl())
        } as T
        else -> throw AssertionError(id)
      }
    }
  }
}
