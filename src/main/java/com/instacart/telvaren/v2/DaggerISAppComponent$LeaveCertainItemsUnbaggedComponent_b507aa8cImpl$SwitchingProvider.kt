package com.instacart.telvaren.v2

import com.instacart.shopper.staging.leave.certain.items.unbagged.LeaveCertainItemsUnbaggedVM

import dagger.internal.Provider

/**
 * Builds a new LeaveCertainItemsUnbaggedVM on each call. It takes no dependencies and no
 * component.
 */
class `DaggerISAppComponent$LeaveCertainItemsUnbaggedComponent_b507aa8cImpl$SwitchingProvider`<T> : Provider<T> {

  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    return LeaveCertainItemsUnbaggedVM() as T
  }
}
