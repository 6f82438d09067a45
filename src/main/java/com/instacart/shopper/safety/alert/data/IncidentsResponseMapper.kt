/*
 * Turns a GetIncidents response into a cache update: incidents lacking a usable time, location or
 * tracking ID are dropped, and the rest replace everything stored, yielding Poll; a response with
 * nothing left clears storage and yields Terminated with no reason.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.dao.safety.SafetyIncident
import com.instacart.shopper.dao.safety.ReplaceAllIncidentsSupplier
import com.instacart.shopper.location.LatLng
import instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSupplier
import java.util.Date

internal class IncidentsResponseMapper(
  private val useCase: SafetyAlertPollingUseCase
) : Function<GetIncidentsResponse, Single<CacheResult>> {
  override fun apply(resp: GetIncidentsResponse): Single<CacheResult> {
    // Each guard reports the first missing field through missingData and skips only that incident;
    // the checks run in the order time, location, tracking ID.
    val incidents = resp.incidents.mapNotNull { incident ->
      val incidentDate = incident.incident_time?.let { Date.from(it) } ?: run {
        missingData("incident_time")
        return@mapNotNull null
      }
      val location = incident.location ?: run {
        missingData("location")
        return@mapNotNull null
      }
      // The takeUnless result serves only as a guard, so a whitespace-only ID is treated like a
      // missing one.
      incident.incident_tracking_id.takeUnless { it.isBlank() } ?: run {
        missingData("incident_tracking_id")
        return@mapNotNull null
      }
      SafetyIncident(
          incidentTrackingId = incident.incident_tracking_id,
          title = incident.title,
          pinTitle = incident.pin_title,
          incidentTime = incidentDate,
          location = LatLng(location.latitude, location.longitude)
      )
    }
    // An all-dropped list lands here too, so a response made only of malformed incidents wipes the
    // stored ones.
    return if (incidents.isEmpty()) {
      // empty result, clear any stored incidents
      useCase.clearIncidents(terminatedReason = null)
    } else {
      // Poll carries the server's next_poll_interval and is emitted only after the stored incidents are replaced
      // on db.scheduler.
      CompletableFromSupplier(ReplaceAllIncidentsSupplier(useCase.db, ArrayList(incidents)))
          .subscribeOn(useCase.db.scheduler)
          .andThen(Single.just(CacheResult.Poll(waitDurationInSeconds = resp.next_poll_interval)))
    }
  }
}
