/*
 * Holds the value model for the empty-state recommendations view: a header state paired with
 * content. It also defines a sealed Event hierarchy for one-off actions such as map focus,
 * navigation, toasts and opening an external map.
 */
package com.instacart.shopper.empty_state_recommendations.usecase

import com.instacart.shopper.best.times.BestTimesToShopRoute
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateRecommendationToast
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewHeaderState
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState
import com.instacart.shopper.location.Location

data class Recommendations(
    val header: EmptyStateViewHeaderState,
    val content: Content
){

    /**
     * Being sealed lets a when over Event cover every case without an else branch.
     */
    sealed class Event {
        /**
         * Elements of the list may be null, so consumers must handle missing locations.
         */
        data class FocusOnStoresEvent(val warehouseLocations: List<Location?>) : Event()
        data class StoresLocationsUpdatedEvent(val warehouseLocations: List<Location?>) : Event()
        data class RefreshStoresEvent(val emptyStateViewStoresState: EmptyStateViewStoresState) : Event()
        data class RouteEvent(val route: BestTimesToShopRoute) : Event()
        data class OnRecommendationClickEvent(
            val warehouseLocationId: Long,
            val warehouseLocation: Location
        ) : Event()
        data class OpenExternalMapEvent(val lat: Double, val long: Double) : Event()
        data class ShowToast(val toast: EmptyStateRecommendationToast) : Event()
    }

    /**
     * Content is not sealed, so a when over it needs an else branch, as GuaranteeModifier has.
     * type() is the way to tell recommendations content from guarantee content.
     */
    interface Content{
        enum class ContentType{ RECOMMENDATIONS, GUARANTEE}
        fun type(): ContentType
    }
}
