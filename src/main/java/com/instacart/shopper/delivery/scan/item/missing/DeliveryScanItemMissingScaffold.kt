/*
 * Draws the missing-item screen from a state object. A pinned top bar shows the title, and the
 * state's loading flag and error spec drive the scaffold's overlays. The scrolling body shows the
 * item row and description when present, and a footer button sends FinishFlow. Trailing actions
 * and any alert come from a separate top-nav view state. Within this composable, FinishFlow is the
 * only event passed to eventConsumer.
 */
package com.instacart.shopper.delivery.scan.item.missing

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.delivery.scan.item.missing.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Takes all its data from state and topNavViewState and reports user actions only through
 * eventConsumer.
 */
@Composable
fun DeliveryScanItemMissingScaffold(
    state: DeliveryScanItemMissingState,
    topNavViewState: TopNavViewState,
    eventConsumer: (DeliveryScanItemMissingEvent) -> Unit,
) {
    // Its nestedScrollConnection is attached to the scaffold modifier below, so scrolling in the
    // list reaches the top bar's scroll behavior.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    // The footer's click handler is remembered with eventConsumer as the key, so the button keeps
    // the same lambda across recompositions until the consumer changes.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = state.title,
                navigationIcon = backIcon(null),
                scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = state.isLoading.toLoadingSpec(),
        errorContentSpec = state.errorContentSpec,
        bottomBar = {
            val confirmButtonLabel = ResourceText(R.string.sdsim_continue_delivering)
            ButtonFooter(
                ButtonSpec(
                    confirmButtonLabel,
                    remember(eventConsumer) {
                        { eventConsumer(DeliveryScanItemMissingEvent.FinishFlow()) }
                    },
                    type = ButtonType.Primary
                )
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // The list-building lambda is remembered with state as the key and is rebuilt only when
        // state stops comparing equal. A null itemRowSpec adds no item row.
        val content: (LazyListScope) -> Unit = remember(state) {
            { scope ->
                state.itemRowSpec?.let { itemRowSpec ->
                    scope.item { FulfillmentItem(itemRowSpec) }
                }
                // A null description adds no row, so the list is empty when itemRowSpec is also
                // null.
                state.description?.let { description ->
                    scope.item {
                        val style = TextStyleSpec.BodyRegular
                        // The same body style is passed for all three of the builder's text
                        // styles.
                        val builder = RowBuilder(style, style, style)
                        // The description becomes the row's only content, placed as its leading
                        // label.
                        builder.leading(builder.label(description))
                        DsRow(builder.build(""))
                    }
                }
            }
        }
        // A plain Modifier is passed, so the list gets no extra sizing or padding here.
        LazyColumn(
            modifier = Modifier,
            content = content
        )
        // The alert is drawn after the list inside the scaffold content, and it appears only while
        // topNavViewState holds an alertSpec.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}
