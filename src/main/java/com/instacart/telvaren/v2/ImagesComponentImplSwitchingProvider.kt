package com.instacart.telvaren.v2

import com.instacart.shopper.images.ImagesVM

import dagger.internal.Provider

/**
 * Holds no state; every get() returns a new ImagesVM, which takes no dependencies.
 */
public class `DaggerISAppComponent$ImagesComponentImpl$SwitchingProvider`<T> : Provider<T> {
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = ImagesVM() as T
}
