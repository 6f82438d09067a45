/*
 * Renders the item-add screen from an ItemAddUiState: a top bar with a close icon and actions from
 * topNavViewState, a loading state driven by isLoading, and, only while content is non-null, a
 * submit footer and a scrolling list of rows. One pinned scroll behavior is shared by the top
 * bar's scrim and the scaffold's nested-scroll modifier. Each optional row is emitted only when
 * its spec is non-null, or for pills, when the list is non-empty.
 */
package com.instacart.shopper.picking.item.add.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.PillGroup
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.picking.item.add.ItemAddUiState
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun ItemAddScaffold(
    uiState: ItemAddUiState,
    topNavViewState: TopNavViewState,
) {
    // The same scrollBehavior must feed both customScrim and the nestedScroll modifier below;
    // removing either side leaves the top bar unaware of list scrolling.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    // While content is null, both bottomBar and content emit nothing, so the screen shows only the
    // top bar and whatever loadingSpec produces.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                customScrim = scrollBehavior,
                navigationIcon = IconButtonSpec.close(),
                actions = topNavViewState.clickableIconSpec.toActions(),
                title = null,
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        bottomBar = {
            val content = uiState.content
            if (content != null) {
                // imePadding lifts the submit footer above the soft keyboard when the name or
                // price inputs take focus.
                Column(
                    modifier = Modifier.imePadding(),
                ) {
                    ButtonFooter(
                        spec = content.submitButtonSpec,
                        modifier = Modifier,
                    )
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            val uiContent = uiState.content
            if (uiContent != null) {
                // Row order here is the on-screen order: title, optional locale banner, name
                // input, optional alcohol checkbox and warning, spacer, subtitle, then the pricing
                // section.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    item {
                        ContentRow(spec = uiState.content.titleSpec)
                    }

                    // A null spec skips the whole item, so no empty row or gap is left in the
                    // list.
                    if (uiState.content.localeBannerSpec != null) {
                        item {
                            ContentRow(spec = uiState.content.localeBannerSpec)
                        }
                    }

                    item {
                        ItemNameInput(
                            spec = uiState.content.itemNameInputSpec,
                        )
                    }

                    if (uiState.content.alcoholCheckboxSpec != null) {
                        item {
                            SelectionRow(spec = uiState.content.alcoholCheckboxSpec)
                        }
                    }

                    if (uiState.content.alcoholWarningSpec != null) {
                        item {
                            ContentRow(spec = uiState.content.alcoholWarningSpec)
                        }
                    }

                    // This fixed 12dp gap separates the name and alcohol rows from the pricing
                    // section.
                    item {
                        Spacer(
                            modifier = Modifier.height(12.dp),
                        )
                    }

                    item {
                        ContentRow(spec = uiState.content.subtitleSpec)
                    }

                    // An empty pill list drops the PillGroup entirely.
                    if (uiState.content.pillsSpec.isNotEmpty()) {
                        item {
                            PillGroup(uiState.content.pillsSpec)
                        }
                    }

                    // The price input takes the currency configuration alongside its spec, so
                    // formatting follows the content rather than the device.
                    if (uiState.content.priceInputSpec != null) {
                        item {
                            PriceInput(
                                spec = uiState.content.priceInputSpec,
                                currencyConfig = uiState.content.currencyConfiguration,
                            )
                        }
                    }

                    if (uiState.content.weightQuantityInputSpec != null) {
                        // Keying by selectedCostUnit means a unit change, for example from one
                        // weight unit to another, gives a new item identity, so state remembered
                        // inside WeightQuantityInput is discarded instead of carried over.
                        item(key = uiContent.selectedCostUnit) {
                            WeightQuantityInput(
                                spec = uiState.content.weightQuantityInputSpec,
                            )
                        }
                    }


                    // The total row is always emitted when content exists, after every optional
                    // pricing input.
                    item {
                        ContentRow(spec = uiState.content.totalRowSpec)
                    }

                    // The info note is always the last row of the list.
                    item {
                        ContentRow(spec = uiState.content.infoNoteSpec)
                    }
                }
            }
        }
    )
}
