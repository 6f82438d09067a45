/*
 * Renders the shopping-list screen in Compose from the activity's view models. It subscribes to
 * six view-state streams, each given an initial default, and passes their current values plus
 * input callbacks to ShoppingListScaffold. A change in any of these states recomposes the scaffold
 * with the new values.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.training.TrainingViewState
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavViewState

class ShoppingListComposeContent(
    private val activity: ShoppingListActivity
) {
    /**
     * Must run inside a composition, since subscribeAsState and remember are composable calls.
     */
    @Composable
    operator fun invoke() {
        val state = activity.shoppingListViewModel.viewState.subscribeAsState(ShoppingListState())
        val pickToLightState = activity.pickToLightViewModel.viewState.subscribeAsState(PickToLightViewState())
        val networkConnectivityState = activity.networkConnectivityBannerVM.viewState.subscribeAsState(NetworkConnectivityState())
        val topNavState = activity.topNavVM.viewState.subscribeAsState(TopNavViewState())
        // Navigation starts with both of its fields null.
        val navigation = activity.pickingFlowNavigationVM.viewState.subscribeAsState(NavigationViewState(null, null))
        val trainingViewState = activity.trainingLifecycleObserver.trainingViewModel.viewState.subscribeAsState(TrainingViewState.EMPTY)

        // Each consumer is remembered per view model instance, so the same method reference
        // survives recompositions until that view model changes. By contrast,
        // getShoppingListUIMode is called again on every recomposition.
        ShoppingListScaffold(
            viewState = state.value,
            topNavViewState = topNavState.value,
            pickingFlowNavigationViewState = navigation.value,
            shoppingListUIMode = activity.getShoppingListUIMode(),
            networkConnectivityState = networkConnectivityState.value,
            pickToLightState = pickToLightState.value,
            currencyUtil = activity.currencyUtil,
            networkConnectivityConsumer = remember(activity.networkConnectivityBannerVM) { activity.networkConnectivityBannerVM::processInput },
            pickToLightConsumer = remember(activity.pickToLightViewModel) { activity.pickToLightViewModel::processInput },
            eventConsumer = remember(activity.shoppingListViewModel) { activity.shoppingListViewModel::processInput },
            trainingViewState = trainingViewState.value,
        )
    }
}
