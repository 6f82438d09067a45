package com.instacart.telvaren.v2

import com.instacart.shopper.accepted_batch_messages.AcceptedBatchMessages
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch.transition.queued.QueuedTransitionActivity
import com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute
import com.instacart.shopper.batch.transition.queued.QueuedTransitionVM
import com.instacart.shopper.batch.transition.queued.SyncQueuedTransitionBatchRouter
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaTargetRouteResolverImpl

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

  /**
   * queuedWork is handed unchanged to each QueuedTransitionVM this component builds.
   */
  class `DaggerISAppComponent$QueuedTransitionComponent_8dfcabc9Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    activity: QueuedTransitionActivity,
    @JvmField val queuedWork: QueuedTransitionRoute.QueuedWork
  ) {
    @JvmField
    val queuedTransitionVMProvider: SwitchingProvider<QueuedTransitionVM> =
        SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      @JvmField val queuedTransitionComponent_8dfcabc9Impl: `DaggerISAppComponent$QueuedTransitionComponent_8dfcabc9Impl`
    ) : Provider<T> {
      @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
      override fun `get`(): T {
            val queuedWork: QueuedTransitionRoute.QueuedWork =
                queuedTransitionComponent_8dfcabc9Impl.queuedWork
            // This read goes through the provider's own reference with this., because the local
            // declared next shadows the name for the bindings below.
            val queuedTransitionMessages: AcceptedBatchMessages =
                this.iSAppComponentImpl.defaultAcceptedBatchMessagesProvider.get()
            val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl` =
                queuedTransitionComponent_8dfcabc9Impl.iSAppComponentImpl
            val iSBatchRepoApi: ISBatchRepoApi = iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi
            val omegaTargetRouteResolver: OmegaTargetRouteResolverImpl = iSAppComponentImpl.omegaTargetRouteResolverImpl()
            val omegaEngine: OmegaEngine = iSAppComponentImpl.omegaEngineImplProvider.get()
            // A new router is built on every get(), from the batch repo, the route resolver and
            // the engine.
            val syncQueuedTransitionBatchRouter: SyncQueuedTransitionBatchRouter =
                SyncQueuedTransitionBatchRouter(iSBatchRepoApi, omegaTargetRouteResolver,
                omegaEngine)
            // The IO scheduler is used here, not the computation scheduler used by the promotion
            // screens. checkNotNullFromProvides throws if it is null.
            val scheduler: Scheduler = Schedulers.io()
            Preconditions.checkNotNullFromProvides(scheduler)
            val queuedTransitionVM: QueuedTransitionVM = QueuedTransitionVM(queuedWork,
                queuedTransitionMessages, syncQueuedTransitionBatchRouter, scheduler)
            // This unchecked cast only holds when T is QueuedTransitionVM.
            return queuedTransitionVM as T
            }
        }
    }
