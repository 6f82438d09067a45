/*
 * Builds the map filter result from an optional store filter state and wires the filter button
 * callbacks back to the view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterSpec
import com.instacart.shopper.map.filter.rule.api.StoreFilterState
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal class MapFilterMapper(
    private val viewModel: BatchListMapVM
) : Function<Any, ISLce<BatchListMapResult>> {
    override fun apply(storeFilterState: Any): ISLce<BatchListMapResult> {
        // orElse(null) turns an empty Optional into null, which makes the whole spec in the result
        // null.
        val state = (storeFilterState as Optional<StoreFilterState>).orElse(null)
        return ISLce.Content(MapFilterResult(state?.let { currentState ->
            LfwHideLowDemandFilterSpec(
                hideLowDemandStore = currentState.areLowDemandStoresHidden,
                withOrientation = currentState.withOrientation,
                onClickAction = MapFilterToggleAction(viewModel),
                onOrientationClickAction = if (currentState.areLowDemandStoresHidden && currentState.withOrientation) {
                    // The orientation callback exists only when low-demand stores are hidden and
                    // orientation is on; hidden stores without orientation give null.
                    MapFilterOrientationAction(viewModel)
                } else null
            )
        }))
    }
}
