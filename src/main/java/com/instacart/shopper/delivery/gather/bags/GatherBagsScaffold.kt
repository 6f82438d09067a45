/*
 * Renders a gather-items screen entirely from `GatherItemsState` and `TopNavViewState`. The top
 * bar holds optional centre content, a trailing action and the headline title, and the body is a
 * lazy list with an optional alert. The footer has one primary button. Every user action becomes a
 * `GatherItemsEvent` passed to `eventConsumer`: system back, dismissing an error, or tapping the
 * footer. The caller therefore owns all state changes and recomposes with new state. Loading and
 * error come from `viewState`, and the loading flag also disables the footer button.
 */
package com.instacart.shopper.delivery.gather.bags

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.navigation.components.TrailingActions
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivering.util.WarehouseBagItems
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun GatherItemsScaffold(
    viewState: GatherItemsState,
    topNavViewState: TopNavViewState,
    eventConsumer: (GatherItemsEvent) -> Unit
) {
    // Intercepts system back while this screen is composed, so back is reported as `BackAction`
    // and the caller decides what happens.
    BackHandler {
        eventConsumer.invoke(GatherItemsEvent.BackAction())
    }
    // The same behavior instance goes to the top bar and to the scaffold's `nestedScroll`
    // modifier, which connects the bar to the content's scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    // `isLoading` feeds both the scaffold's loading spec and the footer's `enabled` flag, so no
    // `BottomButton` event can be sent while loading.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The centre slot is optional; when it is null the column stays empty.
                        viewState.centreContentSlot?.let {
                            ContentBox(contentSlot = it)
                        }
                    }
                },
                { },
                scrollBehavior = scrollBehavior,
                actions = {
                    topNavViewState.clickableIconSpec.toTrailingActionSpec()?.let {
                        TrailingActions(
                            spec = it,
                        )
                    }
                },
            ) {
                Text(
                    text = viewState.title,
                    modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 4.dp),
                    style = TextStyleSpec.Headline,
                    color = ColorSpec.SystemGrayscale80.value()
                )
            }

        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // Runs when the error is dismissed. The caller should clear `throwable`, because while
            // it stays non-null the scaffold keeps getting an error spec.
            eventConsumer.invoke(GatherItemsEvent.RemoveAlert())
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = viewState.bottomBar,
                    type = ButtonType.Primary,
                    enabled = !viewState.isLoading,
                    onClick = {
                        eventConsumer.invoke(GatherItemsEvent.BottomButton())
                    }
                )
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        edgeToEdgeSpec = rememberEdgeToEdgeSpec(),
    ) {
        // Rows appear in a fixed order: the instruction, an empty item, the warehouse bag section
        // when present, then one row per fulfillment spec. An empty spec list leaves only the
        // leading rows.
        LazyColumn {
            item {
                Text(
                    text = viewState.instruction,
                    modifier = Modifier.padding(horizontal = Keyline, vertical = 6.dp),
                    style = TextStyleSpec.BodyRegular,
                )
            }
            item { }
            // The bag section is emitted only when `warehouseBagItems` is non-null.
            if (viewState.warehouseBagItems != null) {
                item {
                    WarehouseBagItems(viewState.warehouseBagItems)
                }
            }
            items(
                items = viewState.fulfillmentItemSpecs,
            ) {
                FulfillmentItem(spec = it)
            }

        }
        // The alert is drawn after the list inside the content area and comes from
        // `topNavViewState`, not `viewState`; a null spec shows nothing.
        topNavViewState.alertSpec?.let {
            Alert(it)
        }
    }
}
