package com.instacart.shopper.workers

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable


/**
 * Tracks the device's network so the main worker knows when it can send.
 */
interface MainWorkerConnectivityApi {
  fun startTracking(): Completable
  fun stopTracking(): Completable
  fun events(): Observable<MainWorkerNetworkState>
}
