/*
 * Defers a call to the query's deleteOrientationsExcept with the given identifiers until Rx runs
 * this Action.
 */
package com.instacart.shopper.dao.orientations

import com.instacart.shopper.data.OrientationDboQueries
import io.reactivex.rxjava3.functions.Action

class DeleteOrientationsExceptAction constructor(
        private val queries: OrientationDboQueries,
        vararg val identifiers: String
): Action {

    override fun run() {
        // The vararg array is turned into a List for the query.
        queries.deleteOrientationsExcept(identifiers.toList())
    }

}
