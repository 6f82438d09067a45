/*
 * Converts each getAll query emission into SafetyIncident objects, running the query again so
 * every emission lists the whole table.
 */
package com.instacart.shopper.dao.safety

import com.instacart.shopper.data.SafetyIncidentsDbo
import com.instacart.shopper.location.LatLng
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

class SafetyIncidentsMapper private constructor() :
    Function<Query<SafetyIncidentsDbo>, List<SafetyIncident>> {

    override fun apply(query: Query<SafetyIncidentsDbo>): List<SafetyIncident> {
        return query.executeAsList().map {
            // Columns map one to one, except latitude and longitude, which are joined into one
            // LatLng.
            SafetyIncident(
                incidentTrackingId = it.incident_tracking_id,
                location = LatLng(latitude = it.latitude, longitude = it.longitude),
                title = it.title,
                pinTitle = it.pin_title,
                incidentTime = it.incident_time,
            )
        }
    }

    companion object {
        /**
         * One stateless instance, shared by every subscriber.
         */
        val INSTANCE = SafetyIncidentsMapper()
    }
}
