package com.instacart.telvaren.v2

import com.instacart.shopper.incident.outage.IncidentOutageRepositoryImpl
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse

import io.reactivex.rxjava3.functions.Function

class `DaggerISAppComponent$HandoffListComponentFactory`(
  @JvmField val iSAppComponentImpl: Any?
) : Function<Any, Any> {
  /**
   * The input must be an IncidentOutageNetworkResponse and iSAppComponentImpl an
   * IncidentOutageRepositoryImpl; otherwise a ClassCastException is thrown.
   */
  override fun apply(o: Any): Any {
    // The input must be a network response; its content is not used.
    o as IncidentOutageNetworkResponse
    return (iSAppComponentImpl as IncidentOutageRepositoryImpl).getNetworkPollIntervalSeconds()
  }
}
