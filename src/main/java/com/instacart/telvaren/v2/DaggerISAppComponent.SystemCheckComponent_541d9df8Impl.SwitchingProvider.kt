package com.instacart.telvaren.v2

import com.instacart.shopper.system.check.SystemCheckTransformerImpl
import com.instacart.shopper.system.check.SystemCheckVM

import dagger.internal.Provider

/**
 * Holds no state. Every get() returns a new SystemCheckVM with its own transformer.
 */
public class `DaggerISAppComponent$SystemCheckComponent_541d9df8Impl$SwitchingProvider`<T> : Provider<T> {
  public override fun `get`(): T {
      return SystemCheckVM(SystemCheckTransformerImpl()) as T
  }
}
