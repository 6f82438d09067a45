/*
 * Reduces the store filter state to whether low-demand stores are hidden.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer

import com.instacart.shopper.map.filter.rule.api.StoreFilterState
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object MapFilterStateMapper : Function<Optional<StoreFilterState>, Boolean> {
    override fun apply(filterState: Optional<StoreFilterState>): Boolean {
        // An absent state counts as false; the && keeps get() from running on an empty Optional.
        return filterState.isPresent && filterState.get().areLowDemandStoresHidden
    }
}
