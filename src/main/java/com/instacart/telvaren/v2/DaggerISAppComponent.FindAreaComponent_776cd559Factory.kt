package com.instacart.telvaren.v2

import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import io.reactivex.rxjava3.functions.Function

class `DaggerISAppComponent$FindAreaComponent_776cd559Factory`(
  @JvmField
  val iSAppComponentImpl: Any
) : Function<Any,
    Any> {
  /**
   * Pairs each replacement result with the held DeliveryContext, so later steps receive both
   * together.
   */
  override fun apply(value: Any): Any {
    val result = value as ProcessReplacementResult
    return Pair(result, iSAppComponentImpl as DeliveryContext)
  }
}
