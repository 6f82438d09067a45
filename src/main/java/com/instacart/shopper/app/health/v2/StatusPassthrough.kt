/*
 * Returns each status unchanged, so the map step it is used in leaves every item of the stream as
 * it was.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status
import io.reactivex.rxjava3.functions.Function

class StatusPassthrough(private val check: NetworkCheckApiImpl.EndpointCheck) : Function<Status, Status> {
  override fun apply(status: Status): Status {
    return status
  }
}
