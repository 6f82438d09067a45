package com.instacart.shopper.common

import io.reactivex.rxjava3.core.Observable

interface AppLifecycle {
  /**
   * Shared, so subscribers share one upstream connection.
   */
  fun isForeground(): Observable<Boolean>
  fun isForegroundSync(): Boolean

  interface Listener {
    fun onForeground()
    fun onBackground()
  }
}
