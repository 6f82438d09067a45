/*
 * Handles a call-to-action tap using the map state in the second slot of a pair. In LfwMode it
 * logs a tap on the recommended stores viewport for the first recommended store, then asks the map
 * to focus on the last known location and that store. Any other mode gives NoOpResult. Either way
 * exactly one result is emitted.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.batch.acceptance.analytics.toTrackingProperties
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.batch.evaluation.map.MapMode
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class CtaButtonClickMapper(
    private val viewModel: BatchListMapVM
) : Function<Any, Observable<ISLce<BatchListMapResult>>> {
    override fun apply(stateEventPair: Any): Observable<ISLce<BatchListMapResult>> {
        stateEventPair as Pair<*, *>
        val state = stateEventPair.second as BatchListMapState
        val result = when (state.currentMode) {
            is MapMode.LfwMode -> {
                // An empty store list gives null here, so tracking falls back to an empty property
                // map.
                val store = state.currentMode.sheetData.recommendedStoresLocations.firstOrNull()

                viewModel.analytics.analyticsApi.trackAction(
                    name = "recommended_stores_viewport_cta",
                    event = "tapped",
                    properties = store?.toTrackingProperties() ?: emptyMap()
                )

                val lastLocation = viewModel.locationClient.getLastLocation()
                // Nulls are dropped: for example, no last location and one store gives a one-item
                // list, and neither gives an empty one.
                val locations = arrayOf(lastLocation, store).filterNotNull()
                ViewEffectResult(FocusOnStoresEffect(locations, true))
            }

            else -> NoOpResult
        }
        return Observable.just(ISLce.Content(result))
    }
}
