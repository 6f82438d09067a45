package com.instacart.shopper.common

import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

interface AppLifecycle {
  /**
   * Exposed as ObservableRefCount, so subscribers share one upstream connection.
   */
  val isForeground: ObservableRefCount<Boolean>
  fun isForegroundSync(): Boolean

  interface Listener {
    fun onForeground()
    fun onBackground()
  }
}
