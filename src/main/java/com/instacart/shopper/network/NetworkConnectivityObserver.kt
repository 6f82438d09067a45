package com.instacart.shopper.network

import io.reactivex.rxjava3.core.Observable

interface NetworkConnectivityObserver {
  /**
   * Shared, so subscribers share one upstream while any remain subscribed.
   */
  fun isConnectedAsync(): Observable<Boolean>
}
