/*
 * After a permission event, asks the location client for the current location and emits one
 * focus-on-location result when a location is known.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class LocationAfterPermissionMapper(
    private val viewModel: BatchListMapVM
) : Function<Any, ObservableSource<ISLce<BatchListMapResult>>> {
    override fun apply(permissionEvent: Any): ObservableSource<ISLce<BatchListMapResult>> {
        permissionEvent as Boolean
        // An empty location yields an empty Maybe from OptionalLocationMapper, so the stream
        // completes with no result.
        return viewModel.locationClient
            .currentLocationOptional().flatMapMaybe(OptionalLocationMapper())
            .toObservable()
            .map(FocusOnLocationMapper)
    }
}
