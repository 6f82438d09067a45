/*
 * Turns each list emitted by the incidents stream into one alert state, so subscribers get a state
 * for every server update instead of raw incident data. An empty list becomes the NoIncident
 * object. Any other list becomes ActiveIncidents with one entry per incident, in list order.
 */
package com.instacart.shopper.safety.alert.location

import com.instacart.shopper.safety.alert.ActiveIncident
import com.instacart.shopper.safety.alert.ActiveIncidents
import com.instacart.shopper.safety.alert.NoIncident
import com.instacart.shopper.safety.alert.SafetyAlertState
import com.instacart.shopper.safety.alert.data.IncidentData
import io.reactivex.rxjava3.core.Observable

/**
 * Maps the server incidents to the alert state; the user location is taken from the first incident.
 */
fun Observable<List<IncidentData>>.incidentsToSafetyAlertState(): Observable<SafetyAlertState> =
    map { serverSafetyIncidentsInfo ->
        if (serverSafetyIncidentsInfo.isEmpty()) {
            // Checking for an empty list first keeps first() below from throwing
            // NoSuchElementException.
            NoIncident
        } else {
            ActiveIncidents(
                userLocation = serverSafetyIncidentsInfo.first().userLocation,
                incidents = ArrayList(serverSafetyIncidentsInfo.map {
                    ActiveIncident(
                        title = it.pinTitle,
                        latitude = it.incidentLocation.latitude,
                        longitude = it.incidentLocation.longitude,
                        incidentTrackingId = it.incidentTrackingId,
                    )
                })
            )
        }
    }
