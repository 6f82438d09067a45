/*
 * Turns a location into a content result whose view effect focuses the map on it with the second
 * flag false; the input must be a Location.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object FocusOnLocationMapper : Function<Any, ISLce<BatchListMapResult>> {
    override fun apply(location: Any): ISLce<BatchListMapResult> {
        return ISLce.Content(ViewEffectResult(FocusOnMyLocationEffect(location as Location, false)))
    }
}
