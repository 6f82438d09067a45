/*
 * Reads and writes stored safety incidents: reads stream through scheduler and
 * SafetyIncidentsMapper, while writes run synchronously on the caller's thread through the
 * Supplier classes.
 */
package com.instacart.shopper.dao.safety

import com.instacart.shopper.dao.ISSqlDelightDb
import com.squareup.sqldelight.runtime.rx3.asObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class SafetyIncidentsDaoImpl constructor(
    val db: ISSqlDelightDb,
    val scheduler: Scheduler,
) {

    /** The stored incidents, emitted again on every change. */
    fun observeAllIncidents(): Observable<List<SafetyIncident>> =
        db.safetyIncidentsDboQueries.getAll()
            .asObservable(scheduler)
            .map(SafetyIncidentsMapper.INSTANCE)

    /** Leaves the table holding exactly [incidents]. */
    fun insertAll(incidents: List<SafetyIncident>) = ReplaceAllIncidentsSupplier(this, ArrayList(incidents)).get()

    /**
     * Runs at once rather than as a Completable; clearAll makes the same call.
     */
    fun deleteAll() = DeleteAllIncidentsSupplier(this).get()

    fun clearAll() = deleteAll()
}
