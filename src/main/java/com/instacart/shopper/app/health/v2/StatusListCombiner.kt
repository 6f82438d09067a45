/*
 * Casts each latest value from combineLatest back to Status, keeping the order of the
 * EndpointCheck entries that built the sources.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status
import io.reactivex.rxjava3.functions.Function

object StatusListCombiner : Function<Array<Any>, List<Status>> {
  override fun apply(items: Array<Any>): List<Status> {
    return items.map { it as Status }
  }
}
