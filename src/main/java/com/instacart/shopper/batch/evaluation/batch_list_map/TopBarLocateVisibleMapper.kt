package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the location into a result hiding the top bar locate button, followed by a view effect
 * that focuses the map on that location.
 */
class TopBarLocateVisibleMapper : Function<Any, ObservableSource<out ISLce<BatchListMapResult>>> {
    /**
     * Throws ClassCastException for any input that is not a Location.
     */
    @Throws(Exception::class)
    override fun apply(location: Any): ObservableSource<out ISLce<BatchListMapResult>> {
        val loc = location as Location
        // Order matters: the locate button is hidden before the map focuses on the location; the
        // stream then completes.
        return Observable.just<ISLce<BatchListMapResult>>(
            ISLce.Content(TopBarLocateVisibleResult(false)),
            ISLce.Content(ViewEffectResult(FocusOnMyLocationEffect(loc, true)))
        )
    }
}
