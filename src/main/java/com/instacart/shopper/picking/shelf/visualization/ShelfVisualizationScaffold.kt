/*
 * Builds the shelf visualization screen: a pinned top bar with a back icon and trailing actions, a
 * loading overlay driven by the state, and a body that shows either the error view or the web
 * view. ShelfVisualizationState picks the body. TopNavViewState supplies the top bar actions and
 * an optional alert that is drawn over the body.
 */
package com.instacart.shopper.picking.shelf.visualization

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.webview.AndroidWebView
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun ShelfVisualizationScaffold(
    viewState: ShelfVisualizationState,
    topNavViewState: TopNavViewState
) {
    // The same behavior is passed to nestedScroll on the scaffold, so scroll events from the body
    // reach the top bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                null,
                backIcon(null),
                scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // The error has priority: if both specs are set, only the error view shows. If neither is
        // set, as in the default state, the body stays empty.
        when {
            // The null checks smart cast these vals, so the specs can be passed without !!.
            viewState.errorViewSpec != null -> {
                ShelfVisualizationErrorView(
                    spec = viewState.errorViewSpec,
                    modifier = Modifier.fillMaxSize()
                )
            }

            viewState.androidWebViewSpec != null -> AndroidWebView(
                spec = viewState.androidWebViewSpec,
                modifier = Modifier.fillMaxSize()
            )

            else -> {}
        }
        // The alert is drawn after the body in the same content block, whichever body branch was
        // taken.
        val alertSpec = topNavViewState.alertSpec
        if (alertSpec != null) {
            Alert(alertSpec)
        }
    }
}
