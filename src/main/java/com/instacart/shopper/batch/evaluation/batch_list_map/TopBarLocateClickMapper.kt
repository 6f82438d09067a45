package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * When the user clicks the locate button in the top bar, waits for the first known location,
 * then hides the locate button and focuses the map on that location via [FocusOnMyLocationEffect].
 */
class TopBarLocateClickMapper internal constructor(private val vm: BatchListMapVM) :
    Function<Any, ObservableSource<out ISLce<BatchListMapResult>>> {

    @Throws(Exception::class)
    override fun apply(clickEvent: Any): ObservableSource<out ISLce<BatchListMapResult>> {
        // The notification runs for every emission, empty ones included, before filtering. take(1)
        // completes after the first present location and disposes the location subscription. A
        // location error ends this click's stream.
        return vm.locationClient.observeLocationOptional()
            .doOnNext(LocationAbsentLogger)
            // Filter out any nulls
            .flatMap(LocationMapNotNull(), false)
            // We only care about the first location
            .take(1)
            // Now for the returned location, update state & launch effect to zoom into that location
            .flatMap(TopBarLocateVisibleMapper(), false)
    }
}
