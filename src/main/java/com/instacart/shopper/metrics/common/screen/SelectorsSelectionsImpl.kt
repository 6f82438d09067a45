/*
 * Keeps a selector-to-selection map in a BehaviorRelay that starts empty. select replaces the map
 * with an updated copy, and selections() replays the latest map while skipping consecutive equal
 * ones.
 */
package com.instacart.shopper.metrics.common.screen

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

class SelectorsSelectionsImpl : SelectorsSelections {

    val selections = BehaviorRelay.createDefault<Map<Any, Any>>(emptyMap())

    override fun select(key: Any, value: Any) {
        // Copying leaves earlier emitted maps unchanged. Selecting the same value again yields an
        // equal map, which selections() drops.
        selections.accept(selections.value.orEmpty().toMutableMap().apply {
            put(key, value)
        })
    }

    override fun selections(): ObservableDistinctUntilChanged<Map<Any, Any>, Map<Any, Any>> =
        ObservableDistinctUntilChanged(selections, Functions.identity(), ObjectHelper.equalsPredicate())
}
