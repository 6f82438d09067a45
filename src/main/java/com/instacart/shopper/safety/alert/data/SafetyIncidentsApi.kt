package com.instacart.shopper.safety.alert.data

import io.reactivex.rxjava3.core.Observable

/**
 * Interface to expose safety incidents as an observable.
 */
interface SafetyIncidentsApi {
  /**
   * Each emission is a complete list of incident display data, not a delta.
   */
  fun observeSafetyIncidents(): Observable<List<IncidentData>>
}
