package com.instacart.telvaren.v2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import kotlin.jvm.internal.Lambda

class `DaggerISAppComponent$FindStagingAreaComponent_252ed822Factory` : ObservableTransformer<Any, Any> {
  @JvmField
  val iSAppComponentImpl: Any

  /**
   * The function must be a Kotlin Lambda instance or this cast throws ClassCastException. apply()
   * only works on instances built here.
   */
  constructor(function: Function1<*, *>) {
    iSAppComponentImpl = function as Lambda<*>
  }

  /**
   * An instance built from this constructor holds no lambda, so apply() on it fails its cast.
   */
  constructor(iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`) {
    this.iSAppComponentImpl = iSAppComponentImpl
  }

  // Applies the wrapped lambda to the upstream observable.
  @Suppress("UNCHECKED_CAST")
  override fun apply(observable: Observable<Any>): ObservableSource<Any> =
      ((iSAppComponentImpl as Lambda<*>) as (Observable<Any>) -> Any?).invoke(observable)
          as ObservableSource<Any>
}
