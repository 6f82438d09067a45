/*
 * Rewrites an item search view state's no-results title, description and footer button labels
 * according to network connectivity, for use as an RxJava BiFunction that pairs the latest view
 * state with the latest connectivity state. Offline wording is chosen only when the screen is
 * showing a no-results search and a connectivity banner spec is present, and it also sets
 * networkIncompatibleMode. Every other input gets the default wording and a cleared flag. The
 * object keeps no state of its own.
 */
package com.instacart.shopper.picking.item.search

import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.item.search.impl.R
import io.reactivex.rxjava3.functions.BiFunction

object ConnectivityBasedViewStateCombiner :
    BiFunction<ItemSearchViewState, NetworkConnectivityState, ItemSearchViewState> {

    override fun apply(
        state: ItemSearchViewState,
        network: NetworkConnectivityState
    ): ItemSearchViewState {
        // True only for a typed keyword with no items while the empty view is hidden; for example
        // keyword "milk", zero items and emptyView false gives true, but an empty keyword gives
        // false even with no items.
        val isNoResultMode =
            !state.emptyView && state.keyword.isNotEmpty() && state.items.isEmpty()

        val footerButtonText = state.footerButtonText
        val noResultsViewState = state.noResultsViewState

        // A non-null bannerSpec is treated as being offline; both conditions must hold for the
        // offline wording.
        return if (isNoResultMode && network.bannerSpec != null) {
            // Show the disconnected state on no results screens
            state.copy(
                noResultsViewState = noResultsViewState.copy(
                    title = R.string.itemSearch_no_network_search_results,
                    description = R.string.itemSearch_no_network_search_results_description,
                ),
                footerButtonText = footerButtonText.copy(
                    itemSearchManuallyText = R.string.itemSearch_enter_item_manually,
                    itemSearchReplacementText = R.string.itemSearch_enter_replacement_manually
                ),
                networkIncompatibleMode = true,
            )
        } else {
            // Otherwise show the default no results state
            state.copy(
                noResultsViewState = noResultsViewState.copy(
                    title = R.string.itemSearch_noResult_title,
                    description = R.string.itemSearch_noResult_subtitle,
                ),
                footerButtonText = footerButtonText.copy(
                    itemSearchManuallyText = R.string.itemSearch_add_item_manually,
                    itemSearchReplacementText = R.string.itemSearch_add_replacement_manually
                ),
                networkIncompatibleMode = false,
            )
        }
    }
}
