package com.instacart.shopper.network

import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

interface NetworkConnectivityObserver {
  /**
   * Ref-counted, so subscribers share one upstream while any remain subscribed.
   */
  fun isConnectedAsync(): ObservableRefCount<Boolean>
}
