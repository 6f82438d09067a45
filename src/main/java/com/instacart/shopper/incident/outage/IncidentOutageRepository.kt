/*
 * Defines outage data keyed by a screen identifier: a stream of optional outage responses, a
 * dismissal report for that identifier, and a server refresh emitting one Long.
 */
package com.instacart.shopper.incident.outage

import io.reactivex.rxjava3.core.Single

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse
import io.reactivex.rxjava3.core.Observable

interface IncidentOutageRepository {
  fun getOutages(identifier: String): Observable<ISOptional<IncidentOutageNetworkResponse>>
  fun notifyIncidentMessagingDismiss(identifier: String)
  fun updateFromServer(): Single<Long>
}
