package com.instacart.shopper.map.filter.rule.api

import io.reactivex.rxjava3.functions.Function

/**
 * Whether the stored state hides the low demand stores.
 */
internal object LowDemandStoresStorageMapper : Function<MapFileState, Boolean> {
    override fun apply(t: MapFileState): Boolean = t.areLowDemandStoresHidden
}
