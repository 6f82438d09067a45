/*
 * Background job that finishes a decline queued by DeclineVirtualBatchImpl. inject pulls its
 * dependencies from the parent's factory. workSingle then reads the batch id, metadata and decline
 * type from the input data and reruns the decline with async true, which sends the request instead
 * of enqueuing again.
 */
package com.instacart.shopper.virtual.batches.decline

import android.content.Context
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.virtual.batches.VirtualBatchDeclineType
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single

/** Work that sends a virtual batch decline to the backend */
class DeclineVirtualBatchWorker(
  appContext: Context,
  workerParameters: WorkerParameters,
) : ISRxWorker<DeclineVirtualBatchComponent.Parent>(appContext, workerParameters) {

  lateinit var declineVirtualBatch: DeclineVirtualBatch

  /**
   * Must run before workSingle, which reads the lateinit declineVirtualBatch set here.
   */
  override fun inject(bundle: Bundle?, daggerParent: DeclineVirtualBatchComponent.Parent) {
    // The factory's member is the app component itself.
    val appComponent = daggerParent.declineVirtualBatchComponentFactory().engagementRoulette
      as DaggerISAppComponent.ISAppComponentImpl
    analyticsApi = appComponent.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    offlineApi = appComponent.offlineModeImpl()
    declineVirtualBatch = appComponent.declineVirtualBatchImplProvider.get()
  }

  /**
   * A missing batch_id falls back to -1. The job reports success even when the decline fails, so
   * WorkManager does not rerun it; retrying happens inside the async decline path.
   */
  override fun workSingle(): Single<Result> {
    val batchId = inputData.getLong("batch_id", -1)
    val metadata = inputData.getString("metadata")!!
    val declineType = VirtualBatchDeclineType.valueOf(inputData.getString("decline_type")!!)
    return declineVirtualBatch.invoke(batchId, metadata, declineType, async = true)
      .onErrorComplete()
      .andThen(Single.just(Result.success()))
  }
}
