/*
 * Renders the extra-items checkout screen from one state object and sends user actions back
 * through a single event callback. The scaffold holds a pinned top bar, an optional footer with up
 * to two buttons, and a lazy list that can show a banner, title rows and a carousel of order
 * items. Loading, error and modal sheet content come straight from the state and are handed to the
 * scaffold unchanged. The top-nav state supplies the trailing action and an optional alert, which
 * is drawn after the list.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.checkout.self.padding.extra.items.ui.PaymentBanner
import com.instacart.shopper.checkout.self.padding.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CheckoutSelfPaddingExtraItemsScaffold(
    viewState: CheckoutSelfPaddingExtraItemsState,
    topNavViewState: TopNavViewState,
    eventConsumer: (CheckoutSelfPaddingExtraItemsEvent) -> Unit
) {
    // A pinned behavior keeps the top bar in place while the content scrolls beneath it.
    val topNavScrollBehavior = TopNavigationScrollBehavior.pinned()
    // Putting the nested scroll connection on the scaffold modifier lets scroll events from the
    // list reach the top bar's scrim.
    val scrollStateModifier = Modifier.nestedScroll(topNavScrollBehavior.nestedScrollConnection)
    // The same isLoading flag also drives the loading state of both footer buttons.
    val loadingSpec = viewState.isLoading.toLoadingSpec()

    // The top bar title is an empty ValueText, so the bar shows only the close icon and any
    // trailing action.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ValueText(""),
                navigationIcon = NavigationIconSpec.close(),
                customScrim = topNavScrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = scrollStateModifier,
        loadingSpec = loadingSpec,
        errorContentSpec = viewState.errorSpec,
        bottomBar = {
            if (viewState.topButton != null || viewState.bottomButton != null) {
                // The footer is reached only when at least one button is non-null, so a state with
                // neither button shows no bottom bar.
                Footer(
                    content = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            viewState.topButton?.let {
                                // Copying the spec with loading set from the view state makes both
                                // buttons show loading whenever the screen does, whatever loading
                                // value the spec already had.
                                Button(it.copy(loading = viewState.isLoading), Modifier.padding(vertical = 6.dp))
                            }
                            viewState.bottomButton?.let {
                                Button(it.copy(loading = viewState.isLoading), Modifier.padding(vertical = 6.dp))
                            }
                        }
                    }
                )
            }
        },
        modalSheetDelegate = viewState.sheetDelegate,
    ) {
        // Items appear in this order: banner, title, subtitle, then the items section; each null
        // or empty part is simply left out.
        LazyColumn {
            viewState.bannerSpec?.let { bannerSpec ->
                item {
                    PaymentBanner(spec = bannerSpec)
                }
            }

            viewState.title?.let { item { DsRow(spec = it) } }
            viewState.subtitle?.let { item { DsRow(spec = it) } }

            // With an empty order list, neither the section title nor the carousel is added.
            if (viewState.orderItems.isNotEmpty()) {
                item {
                    // remember has no keys, so this spec, and the click lambda that captures
                    // eventConsumer, is built once and kept while this item stays in composition.
                    val spec =
                        remember {
                            // Tapping the trailing action sends a ShowItems event.
                            SectionTitleSpec(
                                key = "show_all_items",
                                titleTextStyle = TextStyleSpec.Title,
                                title = ResourceText(R.string.shopper_checkout_sp_items_title),
                                trailing = SectionTitleSpec.Action(
                                    text = ResourceText(R.string.shopper_checkout_sp_show_all_order_items_action),
                                    onClick = {
                                        eventConsumer(CheckoutSelfPaddingExtraItemsEvent.ShowItems())
                                    }
                                )
                            )
                        }
                    SectionTitle(spec = spec)
                }

                item {
                    val orderItems = viewState.orderItems
                    // Each element of orderItems is drawn as one ImageBadge, laid out in a
                    // carousel that fills the width.
                    Carousel(Modifier.fillMaxWidth()) {
                        items(orderItems) { spec ->
                            ImageBadge(spec = spec)
                        }
                    }
                }
            }
        }
        // The alert is composed after the list inside the scaffold content, and only when the
        // top-nav state has an alert spec.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}

@Composable
@Preview
private fun CheckoutSelfPaddingExtraItemsScaffoldPreview() {
    PreviewThemeShopper {
    }
}
