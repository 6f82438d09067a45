/*
 * Replaces the whole incident table with a given list; an empty list leaves the table empty.
 */
package com.instacart.shopper.dao.safety

import io.reactivex.rxjava3.functions.Supplier

class ReplaceAllIncidentsSupplier constructor(
    private val daoImpl: SafetyIncidentsDaoImpl,
    private val incidents: ArrayList<SafetyIncident>,
) : Supplier<Unit> {
    override fun get() {
        with(daoImpl.db.safetyIncidentsDboQueries) {
            // Delete and inserts share one transaction, so a failing insert rolls back the delete
            // too, and query listeners are notified once, after the whole transaction.
            transaction {
                deleteAll()
                for (incident in incidents) {
                    update(
                        incident.incidentTrackingId,
                        incident.title,
                        incident.pinTitle,
                        incident.incidentTime,
                        incident.location.latitude,
                        incident.location.longitude,
                    )
                }
            }
        }
    }
}
