/*
 * Renders the bags picking stage from a PickingStageBagsState and a TopNavViewState, passing user
 * events out through eventConsumer. Title, order cards and footer slider come from state.content,
 * so a null content leaves no title, an empty list and no bottom bar. Loading and error display
 * come from state.isLoading and state.throwable. One scroll behavior is shared by the top
 * navigation and the scaffold's nested scroll, tying list scrolling to the bar.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun PickingStageBagsScaffold(
    state: PickingStageBagsState,
    topNavViewState: TopNavViewState,
    eventConsumer: (PickingStageBagsEvent) -> Unit
) {
    val content = state.content
    // The same behavior is given to the top bar's customScrim and to the scaffold's nestedScroll
    // modifier, which is what links the two.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val loadingSpec = state.isLoading.toLoadingSpec()
    // Null when no throwable is set, so no error content shows; dismissing the error sends
    // DismissError to eventConsumer.
    val errorSpec = state.throwable?.toErrorSpec {
        eventConsumer(
            PickingStageBagsEvent.DismissError()
        )
    }
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = content?.title,
                navigationIcon = backIcon(null),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier
            .nestedScroll(scrollBehavior),
        loadingSpec = loadingSpec,
        errorContentSpec = errorSpec,
        bottomBar = {
            content?.footerSliderSpec?.let { spec ->
                Slider(spec, modifier = Modifier.padding(vertical = 12.dp))
            }
        },
        edgeToEdgeSpec = rememberEdgeToEdgeSpec()
    ) {
        LazyColumn(Modifier) {
            if (content != null) {
                // Each card gets its own item, shown in the list's order.
                for (spec in content.orderCards) {
                    item {
                        CurrentOrderCard(spec = spec)
                    }
                }
            }
        }
        // Added after the list in the content slot, and only when the top nav state holds an alert
        // spec.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}

@Preview
@Composable
private fun DeliveryListPreview() {
    // The preview builds content with the transformer and a no-op callback, then copies it into
    // the test state; events are ignored.
    val transformer = PickingStageBagsLegacyScreenDetailsTransformerImpl()
    val content = transformer.toLegacyScreenDetails(testViewStateData) {}
    PreviewThemeShopper {
        PickingStageBagsScaffold(
            testViewStateData.copy(content = content),
            TopNavViewState()
        ) {}
    }
}
