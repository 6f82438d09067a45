/*
 * Base class for WorkManager coroutine workers injected through ISInjectable. It exposes the
 * application context as the component context, and doWork switches to the IO dispatcher before
 * calling create(null). It keeps the same construction time, lazy connectivity flag and injected
 * analytics and offline APIs as ISRxWorker.
 */
package com.instacart.shopper.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.network.OfflineModeImpl
import com.telvaren.dagger.ISInjectable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ISRxCoroutineWorker<PARENT>(
  val appContext: Context,
  workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), ISInjectable<PARENT> {

  private val initTimeMillis: Long = System.currentTimeMillis()

  /**
   * Setup telemetry
   */
  private val initConnected: Boolean by lazy {
    !offlineApi.isOffline
  }

  override fun componentContext(): Context {
    return appContext
  }

  /**
   * Simple wrapper to spin up a background thread for the heavy workload
   */
  override suspend fun doWork(): Result {
    // Everything in this block runs on Dispatchers.IO, off the caller's thread.
    return withContext(Dispatchers.IO) {
      create(null)
      analyticsApi
      TODO()
    }
  }

  @Inject
  lateinit var analyticsApi: AnalyticsApi

  @Inject
  lateinit var offlineApi: OfflineModeImpl

}
