/*
 * Stores one orientation's identifier and completion time when Rx runs this Action.
 */
package com.instacart.shopper.dao.orientations

import com.instacart.shopper.data.OrientationDboQueries
import com.instacart.shopper.data.orientation.Orientation
import com.squareup.sqldelight.Transacter
import io.reactivex.rxjava3.functions.Action

internal class InsertOrReplaceAction(
    private val dbo: Transacter,
    private val orientation: Orientation
) : Action {
    /**
     * The cast needs dbo to be an OrientationDboQueries, which is what OrientationDaoImpl passes
     * in.
     */
    override fun run() {
        (dbo as OrientationDboQueries).insertOrReplace(orientation.identifier, orientation.completedAt)
    }
}
