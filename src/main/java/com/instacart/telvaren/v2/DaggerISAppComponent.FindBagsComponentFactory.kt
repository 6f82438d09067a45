package com.instacart.telvaren.v2

import com.instacart.shopper.picking.select.replacement.options.SelectReplacementOptionsVM
import io.reactivex.rxjava3.functions.Function

class `DaggerISAppComponent$FindBagsComponentFactory`(
  @JvmField
  val iSAppComponentImpl: Any
) : Function<Any, Any> {
  /**
   * Maps an upstream Throwable to the view model's error result. Any other input throws
   * ClassCastException.
   */
  override fun apply(value: Any): Any {
    val error = value as Throwable
    return (iSAppComponentImpl as SelectReplacementOptionsVM).errorResult(error)
  }
}
