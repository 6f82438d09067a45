/*
 * Renders the order items screen from one ViewState inside ShopperScaffold. The top bar collapses
 * with scrolling, and loading, error, footer and list content all come from fields of that state.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.item.FulfillmentItem

@Composable
internal fun OrderItemsScaffold(
    state: ViewState,
) {
    val scrollBehavior = TopNavigationScrollBehavior
        .collapsing()
    // This nested scroll hook lets list scrolling collapse the top bar, so it must wrap the same
    // scrollBehavior object that is passed to ShopperTopNavigationBase.
    val toolbarModifier = Modifier
        .nestedScroll(scrollBehavior)

    // The logo is drawn at a fixed 84 by 36 dp only when state.logo is non-null. The footer
    // appears only when bottomButtonSpec is non-null; otherwise those slots stay empty.
    ShopperScaffold(
        modifier = toolbarModifier,
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = scrollBehavior,
                title = state.title,
                navigationIcon = IconButtonSpec.close(),
                pinnedContent = {
                    state.logo?.let { logo ->
                        ContentBox(
                            contentSlot = logo,
                            modifier = Modifier.size(
                                width = 84.dp,
                                height = 36.dp,
                            )
                        )
                    }
                },
            )
        },
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            state.bottomButtonSpec?.let { spec ->
                ButtonFooter(buttonSpec = spec)
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val listState = rememberLazyListState()
            val lazyContent: LazyListScope.() -> Unit = remember(state) {
                {
                    // The list builder is remembered with state as key, so it is rebuilt only when
                    // a different ViewState arrives, while listState keeps the scroll position
                    // across rebuilds. A description, when present, comes first as a row followed
                    // by a 1 dp divider.
                    if (state.description != null) {
                        item {
                            ContentRow(state.description)
                        }
                        item {
                            HorizontalDivider(
                                thickness = 1.dp,
                            )
                        }
                    }

                    // The optional section title sits between the description block and the items.
                    if (state.orderSection != null) {
                        item {
                            SectionTitle(
                                spec = state.orderSection,
                            )
                        }
                    }

                    // Each spec becomes its own lazy item, added without keys, so items are
                    // tracked by position in state.items order.
                    state.items.forEach { spec ->
                        item {
                            FulfillmentItem(
                                spec = spec,
                            )
                        }
                    }

                    // With no items, a 64 dp spacer takes their place; e.g. a description with
                    // empty items shows the row, the divider, any section title, then the spacer.
                    if (state.items.isEmpty()) {
                        item {
                            Spacer(modifier = Modifier.height(64.dp))
                        }
                    }
                }
            }

            LazyColumn(
                state = listState,
                content = lazyContent,
            )
        }
    )
}
