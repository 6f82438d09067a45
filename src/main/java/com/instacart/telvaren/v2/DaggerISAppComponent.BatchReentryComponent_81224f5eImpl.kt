package com.instacart.telvaren.v2

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch.evaluation.batch_reentry.BatchReentryVM
import com.instacart.shopper.batch.evaluation.batch_reentry.data.BatchReentryRepoImpl
import com.instacart.shopper.batch.evaluation.batch_reentry.data.GetActiveBatchesRetryingImpl
import com.instacart.shopper.batch.evaluation.batch_reentry.data.WorkDetailsActiveBatchesRepo
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.shopper.safety.toolkit.SafetyToolkitFeatureImpl
import dagger.internal.Preconditions
import dagger.internal.Provider
import instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesServiceApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher

class `DaggerISAppComponent$BatchReentryComponent_81224f5eImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {
  /**
   * Built once per subcomponent, but each get() call builds a whole new BatchReentryVM graph.
   */
  @JvmField val batchReentryVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,

    @JvmField val batchReentryComponent_81224f5eImpl: `DaggerISAppComponent$BatchReentryComponent_81224f5eImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val iSAppComponentImpl = batchReentryComponent_81224f5eImpl.iSAppComponentImpl
      val api = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
      val api1 = iSAppComponentImpl.providesShoppersRpcClientProvider.get()
          .create(ActiveBatchesServiceApi::class.java, emptyMap())
      val dispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
      val repo = WorkDetailsActiveBatchesRepo(api1, dispatcher)
      val scheduler: Scheduler = Schedulers.io()
      // Throws NullPointerException if the IO scheduler is null, before any repo is built.
      Preconditions.checkNotNullFromProvides(scheduler)
      val impl: EngagementRouletteImpl = iSAppComponentImpl.engagementRouletteImpl()
      // The retrying lookup wraps the roulette engagement, so retry behaviour follows that
      // instance.
      val impl1 = GetActiveBatchesRetryingImpl(impl)
      val impl2 = BatchReentryRepoImpl(api, repo, scheduler, impl1)
      // This is the same app component as the one read at the start, because the subcomponent
      // passes its own parent in.
      val iSAppComponentImpl1 = this.iSAppComponentImpl
      val client = iSAppComponentImpl1.locationClientImplProvider.get() as LocationClient
      val impl3: SafetyToolkitFeatureImpl = iSAppComponentImpl1.safetyToolkitFeatureImpl()
      return BatchReentryVM(impl2, client, impl3) as T
    }
  }
}
