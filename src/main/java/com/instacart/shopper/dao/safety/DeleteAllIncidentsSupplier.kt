/*
 * Deletes every stored safety incident synchronously when get is called, returning Unit.
 */
package com.instacart.shopper.dao.safety

import io.reactivex.rxjava3.functions.Supplier

class DeleteAllIncidentsSupplier constructor(
    private val daoImpl: SafetyIncidentsDaoImpl,
) : Supplier<Unit> {
    override fun get(): Unit =
        daoImpl.db.safetyIncidentsDboQueries.deleteAll()
}
