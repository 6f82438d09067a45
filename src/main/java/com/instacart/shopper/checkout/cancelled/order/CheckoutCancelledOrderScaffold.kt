/*
 * Renders the cancelled-order checkout screen from a CheckoutCancelledOrderState and a
 * TopNavViewState, and reports user actions back through eventConsumer as
 * CheckoutCancelledOrderEvent values. ShopperScaffold gets a collapsing top bar, an error spec
 * when the state holds a throwable, and a footer button that returns to the shop tab. The content
 * is a lazy list with the subtitle first and then one row per item, followed by an optional alert.
 */
package com.instacart.shopper.checkout.cancelled.order

import android.text.Html
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.items.ItemRow
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.rememberEdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CheckoutCancelledOrderScaffold(
    viewState: CheckoutCancelledOrderState,
    topNavViewState: TopNavViewState,
    eventConsumer: (CheckoutCancelledOrderEvent) -> Unit,
) {
    // One scroll behavior feeds both the top bar and the nestedScroll modifier, so scrolling the
    // list collapses the bar.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // errorContentSpec stays null unless viewState.throwable is set, and dismissing that error
    // emits DismissAlert.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.title.toTextSpec(),
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        errorContentSpec = viewState.throwable?.toErrorSpec { eventConsumer(CheckoutCancelledOrderEvent.DismissAlert()) },
        bottomBar = {
            ButtonFooter(
                ButtonSpec(
                    text = viewState.primaryButtonText.toTextSpec(),
                    onClick = { eventConsumer(CheckoutCancelledOrderEvent.ReturnToShopTab()) },
                    type = ButtonType.Primary,
                ),
            )
        },
        edgeToEdgeSpec = rememberEdgeToEdgeSpec(),
        content = {
            LazyColumn() {
                // The subtitle and its section divider share one lazy item, so they scroll as one
                // unit.
                item {
                    ScreenDescription(viewState.subtitle)
                    SectionDivider()
                }
                // Each state item gets its own lazy item with a sub-section divider under it, so
                // the last row is followed by a divider too.
                for (item in viewState.items) {
                    item {
                        Item(item)
                        SubSectionDivider()
                    }
                }
            }
            topNavViewState.alertSpec?.let {
                // The alert is emitted after the list, and only when topNavViewState.alertSpec is
                // non-null.
                Alert(it)
            }
        }
    )
}

@Composable
private fun Item(item: CheckoutCancelledOrderState.Item) {
    // Both title and subtitle are parsed as HTML rich text, so markup in the item strings is
    // rendered, not shown raw.
    ItemRow(
        ItemRowSpec(
            imageSlot = NetworkImage(
                url = item.imageUrl,
                // Markup is stripped so screen readers hear the plain name.
                contentDescription = Html.fromHtml(item.name, Html.FROM_HTML_MODE_LEGACY).toString().toTextSpec(),
            ),
            title = item.name.parseAsHtmlRichText(),
        ) {
            // The subtitle fills the content builder's size slot.
            contentBuilder.size = item.subtitle.parseAsHtmlRichText()
        }
    )
}

@Composable
private fun ScreenDescription(subtitle: String) {
    val style = TextStyleSpec.BodyRegular
    // The same body style fills all three builder slots, and only the leading text is set.
    val rowSpec = RowBuilder(style, style, style).apply {
        leading(subtitle)
    }.build("")
    DsRow(rowSpec)
}
