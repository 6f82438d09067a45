package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.dao.safety.DeleteAllIncidentsSupplier
import com.instacart.shopper.dao.safety.SafetyIncidentsDaoImpl
import instacart.fulfillment.public_apis.safety_alerts.v1.SafetyIncidentsServiceApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class SafetyAlertPollingUseCase(
  val service: SafetyIncidentsServiceApi,
  val db: SafetyIncidentsDaoImpl,
  val ioDispatcher: CoroutineDispatcher,
  val appLifecycle: AppLifecycle
) {
  /**
   * Fetches the latest incidents (retrying as getLatestIncidentsWithRetry does) and stores them;
   * a failure clears the stored incidents instead.
   */
  fun getLatestIncidents(): Single<CacheResult> {
    return rxSingle(ioDispatcher) { getLatestIncidentsWithRetry() }
        .flatMap(IncidentsResponseMapper(this))
        .onErrorResumeNext(ClearIncidentsOnError(this))
  }

  /**
   * Logs the reason at info level, or at debug when none is given. Terminated is emitted only
   * after deleteAll completes on db.scheduler, so a failed delete surfaces as an error instead of
   * Terminated.
   */
  fun clearIncidents(terminatedReason: String?): Single<CacheResult> {
    terminatedReason?.let {
      logger().i("Poll terminated: $it")
    } ?: logger().d("Poll terminated")

    // Remove all stored incidents on the DAO's scheduler, then report termination
    return CompletableFromSupplier(DeleteAllIncidentsSupplier(db))
        .subscribeOn(db.scheduler)
        .andThen(Single.just<CacheResult>(CacheResult.Terminated))
  }
}
