/*
 * Renders the call-store screen from a UI state and a top-navigation state. The same scroll
 * behavior goes both to the scaffold's nested-scroll modifier and to the top bar, which links list
 * scrolling to the collapsing title. Loading, error, footer and modal sheet all come from the UI
 * state. When contentState is null, the screen shows only the top bar, loading and error handling,
 * and any alert, with no title, footer or list. Otherwise the list shows an optional subtitle, the
 * call button, a spacer, an optional section title, then one row per order.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CallStoreScaffold(
    viewState: CallStoreState.UiState,
    topNavViewState: TopNavViewState
) {
    // The bar and the list stay in step because this one instance feeds both the modifier and the
    // top bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()

    val loading = viewState.isLoading.toLoadingSpec()

    val contentState = viewState.contentState

    // This same delegate is handed to the scaffold as its modal sheet, so no sheet can be shown
    // while contentState is null.
    val footer: SheetDelegate? = contentState?.sheetDelegate

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.contentState?.title,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                scrollBehavior = scrollBehavior
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        loadingSpec = loading,
        errorContentSpec = viewState.error,
        bottomBar = {
            if (contentState != null) {
                // The footer needs both non-null content and bottomButtonVisible, so the bottom
                // bar slot stays empty when either is missing.
                if (contentState.bottomButtonVisible) {
                    ButtonFooter(
                        contentState.footerButton,
                    )
                }
            }
        },
        modalSheetDelegate = footer
    ) {
        if (contentState != null) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Copying the value into a local lets the null check smart-cast it for use inside
                // the item lambda.
                val subtitle = contentState.subtitle
                if (subtitle != null) {
                    item {
                        Text(
                            modifier = Modifier.padding(horizontal = Keyline, vertical = 8.dp),
                            text = subtitle,
                            style = TextStyleSpec.BodyRegular
                        )
                    }
                }

                // The call button and the spacer below it appear whenever content exists, whatever
                // the optional fields hold.
                item {
                    SecondaryButton(
                        contentState.callStoreButtonText,
                        contentState.callOnClick,
                        Modifier.padding(
                            vertical = 16.dp
                        ),
                        fullWidth = true
                    )
                }

                item {
                    Spacer(Modifier.height(Keyline))
                }

                // Same local-copy pattern as the subtitle, so the title is only added as an item
                // when it is non-null.
                val ordersSectionTitle = contentState.ordersSectionTitle
                if (ordersSectionTitle != null) {
                    item {
                        Text(
                            modifier = Modifier.padding(
                                start = Keyline,
                                top = 12.dp,
                                end = Keyline
                            ),
                            text = ordersSectionTitle,
                            style = TextStyleSpec.Title
                        )
                    }
                }

                // Each order becomes its own item. For example, two orders with no subtitle and no
                // section title give four items: the button, the spacer and two rows.
                for (details in contentState.orderItemList) {
                    item {
                        val style = TextStyleSpec.BodyRegular
                        // All three slots start with the regular style, and the title label then
                        // overrides it with the emphasized style. Subtitle, tertiary text and
                        // batch-rank icon are each passed as null when absent.
                        val builder = RowBuilder(style, style, style)
                        builder.leading(
                            builder.label(details.title, style = TextStyleSpec.BodyEmphasized),
                            details.subtitle?.let { builder.label(it) },
                            details.tertiary?.let { builder.label(it) },
                            details.batchRankIcon?.let { DsRowSpec.LeadingOption.Icon(it, null) }
                        )
                        DsRow(builder.build(""))
                    }
                }
            }
        }

        //Alert popup
        topNavViewState.alertSpec?.let {
            // The alert sits after the list in the content slot and depends only on
            // topNavViewState, so it can appear even when contentState is null.
            Alert(it)
        }
    }
}

@Preview
@Composable
private fun PreviewCallStore() {
    PreviewThemeShopper {
        // The default TopNavViewState is passed positionally as the second argument after the
        // named sample view state.
        CallStoreScaffold(
            viewState = PreviewCallStoreState.viewState,
            TopNavViewState()
        )
    }
}
