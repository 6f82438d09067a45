package com.instacart.telvaren.v2

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.p2l.PickToLightViewState
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Triple

// Pairs each order item and its list with the captured PickToLightViewState.
class `DaggerISAppComponent$BaggingComponentFactory`(
  val iSAppComponentImpl: Any
) : BiFunction<Any, Any, Any> {
  override fun apply(first: Any, second: Any): Any {
    val item = first as ISOrderItem
    val list = second as List<*>
    // The triple is ordered item, state, list. If the captured value is not a
    // PickToLightViewState, the cast fails on every call.
    return Triple(item, iSAppComponentImpl as PickToLightViewState, list)
  }
}
