/*
 * Streams the picked preferences for one order item from a SQLDelight query, re-emitting when the
 * data changes, as a set.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.dao.picking.PickedPreferencesDaoImpl
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList

class PickedPreferencesRepoImpl(
    val dao: Any
) {
    /**
     * dao must be a PickedPreferencesDaoImpl or the cast throws ClassCastException; repeated
     * identical sets are dropped.
     */
    fun observePickedPreferences(orderItemId: Long) =
        (dao as PickedPreferencesDaoImpl).let { daoImpl ->
            daoImpl.db.pickedPreferencesDboQueries
                .selectByOrderItemId(orderItemId)
                .asObservable(daoImpl.ioScheduler)
                .mapToList()
                .map { it.toSet() }
                .distinctUntilChanged()
        }
}
