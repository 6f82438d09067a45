package com.instacart.shopper.map.filter.rule.api

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Follows the filter orientation's completion for a hidden-stores value: the state while filters
 * are available (with the orientation until it is completed), and an empty value otherwise.
 */
internal class FilterStateSwitchMapper(
    private val repository: MapStoreFilterRepositoryImpl,
    private val filtersAvailable: Boolean,
) : Function<Boolean, Observable<Optional<StoreFilterState>>> {
    override fun apply(areLowDemandStoresHidden: Boolean): Observable<Optional<StoreFilterState>> =
        repository.orientationApi.streamCompletedOrientation(repository.orientationId)
            .map { completedOrientation ->
                if (filtersAvailable) {
                    Optional.of(
                        StoreFilterState(
                            areLowDemandStoresHidden = areLowDemandStoresHidden,
                            withOrientation = completedOrientation.not(),
                        )
                    )
                } else {
                    Optional.empty()
                }
            }
}
