/*
 * Converts each queried orientation row into an Orientation with the same identifier and
 * completion time, keeping the list order; an empty list gives an empty list.
 */
package com.instacart.shopper.dao.orientations

import com.instacart.shopper.data.OrientationDbo
import com.instacart.shopper.data.orientation.Orientation
import io.reactivex.rxjava3.functions.Function

object ObserveCompleteOrientationsMapper : Function<List<OrientationDbo>, List<Orientation>> {
    override fun apply(t: List<OrientationDbo>): List<Orientation> {
        return t.map { dbo ->
            Orientation(
                identifier = dbo.identifier,
                completedAt = dbo.completed_at
            )
        }
    }
}
