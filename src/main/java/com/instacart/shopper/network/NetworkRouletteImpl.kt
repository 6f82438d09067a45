package com.instacart.shopper.network

import com.instacart.telvaren.v2.dashboard.HomeVM
import com.instacart.telvaren.v2.dashboard.ShowDefaultTabEvent
import com.instacart.telvaren.v2.dashboard.UpdateCurrentTabEvent
import com.instacart.telvaren.v2.dashboard.getDefaultTab
import io.reactivex.rxjava3.functions.Function

/**
 * Expects a HomeVM client and a ShowDefaultTabEvent input. Any other type throws
 * ClassCastException.
 */
internal class NetworkRouletteImpl(val client: Any) : Function<Any, Any> {
  override fun apply(it: Any): Any {
    val event = it as ShowDefaultTabEvent
    val defaultMenuItem = getDefaultTab((client as HomeVM).featureApi)
    // Carries over the event's forceFireDependentEvents flag.
    return UpdateCurrentTabEvent(defaultMenuItem.itemId, event.forceFireDependentEvents)
  }
}
