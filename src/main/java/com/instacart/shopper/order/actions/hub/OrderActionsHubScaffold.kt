/*
 * Renders the order actions hub from a UiState and a TopNavViewState inside a ShopperScaffold. The
 * top bar takes the content title and toolbar actions, and the scaffold takes loading and error
 * from the state. The body shows pills, an optional service message and order cards in one
 * scrolling list, with an optional alert after it.
 */
package com.instacart.shopper.order.actions.hub

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.PillGroup
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun OrderActionsHubScaffold(uiState: UiState, topNavViewState: TopNavViewState) {
    // One collapsing behavior instance is passed to both the top bar and the scaffold's
    // nestedScroll modifier, so list scrolling drives the bar's collapse.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = uiState.content?.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        errorContentSpec = uiState.errorContentSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // With null content the body draws nothing, and the top bar title is null too.
        uiState.content?.let { content ->
            LazyColumn {
                // Pills and the 12dp spacer below them are added together only when pills exist,
                // so an empty group leaves no gap.
                if (content.pillSpecs.isNotEmpty()) {
                    item { PillGroup(content.pillSpecs) }
                    item { Spacer(modifier = Modifier.height(12.dp)) }
                }

                if (content.serviceMessageSpec != null) {
                    item {
                        ServiceMessage(
                            spec = content.serviceMessageSpec,
                            modifier = Modifier.padding(top = 12.dp)
                        )
                    }
                }

                // With a null key, Compose keys each card by its position in the list.
                items(
                    items = content.orderCards,
                    key = null
                ) { card ->
                    CurrentOrderCard(spec = card)
                }
            }

            // The alert comes from the top nav state, not UiState, and is drawn only when its spec
            // is non-null and content exists.
            topNavViewState.alertSpec?.let { alertSpec ->
                Alert(alertSpec)
            }
        }
    }
}
