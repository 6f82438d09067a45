package com.instacart.telvaren.v2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

// The field holds either the app component or, when built from a function, the function applied to the upstream.
public class `DaggerISAppComponent$DigitalScaleHubComponent_1ed3e0e2Factory` : ObservableTransformer<Any, Any> {
  public constructor(function: Function1<*, *>) {
    this.iSAppComponentImpl = function
  }

  public constructor(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  @JvmField
  public val iSAppComponentImpl: Any

  /**
   * This only works for instances built from a function. If the field holds the app component, the
   * cast throws ClassCastException when apply runs.
   */
  @Suppress("UNCHECKED_CAST")
  override fun apply(observable: Observable<Any>): ObservableSource<Any> =
      (iSAppComponentImpl as (Observable<Any>) -> ObservableSource<Any>).invoke(observable)
}
