/*
 * Base class for RxJava WorkManager workers. createWork defers all work until subscription, calls
 * create(null), tracks a worker_diagnostics analytics event and then returns the subclass's
 * workSingle. The event carries the time since construction, connectivity as first read, the run
 * attempt count and the concrete class name.
 */
package com.instacart.shopper.workers

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.network.OfflineModeImpl
import com.telvaren.dagger.ISInjectable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

abstract class ISRxWorker<PARENT>(
  val appContext: Context,
  workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), ISInjectable<PARENT> {

  override fun componentContext(): Context {
    return appContext
  }

  private val initTimeMillis: Long = System.currentTimeMillis()
  /**
   * Being lazy, this first reads offlineApi when the diagnostics map is built, after create(null).
   * Reading it before offlineApi is set would throw on the lateinit access.
   */
  private val initConnected: Boolean by lazy {
    !offlineApi.isOffline
  }

  override fun createWork(): Single<Result> {
    return Single.defer {
      create(null)
      // This measures time since construction of this worker: built at 1000 ms and run at 4500 ms
      // gives 3500.
      val numMilisecondsSinceBoot = System.currentTimeMillis() - initTimeMillis
      analyticsApi.track(AnalyticsEvent(
        event = "worker_diagnostics",
        properties = mapOf(
          "rxw_milis_since_init" to numMilisecondsSinceBoot,
          "rxw_init_connected" to initConnected,
          "rxw_run_attempt_count" to runAttemptCount,
          "rxw_worker_class" to javaClass.simpleName
        )
      ))
      workSingle()
    }
  }

  abstract fun workSingle(): Single<Result>

  @Inject
  lateinit var analyticsApi: AnalyticsApi

  @Inject
  lateinit var offlineApi: OfflineModeImpl

}
