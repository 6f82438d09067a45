/*
 * Renders the checkout item-verification screen in Jetpack Compose from a CheckoutVerifyItemsState
 * and a TopNavViewState, and reports user actions through eventConsumer.
 * CheckoutVerifyItemsScaffold puts a collapsing top bar, loading and error specs, a single
 * primary-button footer and the scrollable content into ShopperScaffold. ItemsList lays out a lazy
 * column: the screen subtitle first, then for each non-empty category a header, its item rows with
 * dividers, and a spacer. One scroll behavior object is shared by the top bar and the scaffold's
 * nested-scroll modifier, so scrolling the list is what collapses the bar. A preview composes the
 * screen with three sample categories.
 */
package com.instacart.shopper.checkout.verify.items

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.items.ItemRow
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.organisms.specs.items.ItemRowSpec
import com.instacart.shopper.composite_text.spanned.SpannedRichText
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CheckoutVerifyItemsScaffold(
    viewState: CheckoutVerifyItemsState,
    topNavViewState: TopNavViewState,
    eventConsumer: (CheckoutVerifyItemsEvent) -> Unit
) {
    // The same behavior instance must reach both the nestedScroll modifier below and
    // ShopperTopNavigationBase; the modifier feeds it the scroll deltas that the top bar reacts
    // to.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    val loadingSpec = viewState.isLoading.toLoadingSpec()
    // Null when there is no throwable, so no error content is shown; dismissing the error sends
    // DismissAlert to eventConsumer.
    val errorSpec = viewState.throwable?.toErrorSpec { eventConsumer(CheckoutVerifyItemsEvent.DismissAlert()) }
    val edgeToEdgeSpec = EdgeToEdgeSpec()

    // Next is sent only when buttonEnabled is true. The flag is checked twice: through the spec's
    // enabled property and again inside onClick. The optional alert is composed after the list
    // within the content slot, and only when topNavViewState.alertSpec is non-null.
    ShopperScaffold(
        modifier = modifier,
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.title.toTextSpec(),
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                scrollBehavior = scrollBehavior
            )
        },
        loadingSpec = loadingSpec,
        errorContentSpec = errorSpec,
        bottomBar = {
            val footerSpec = ButtonSpec(
                text = viewState.primaryButtonText.toTextSpec(),
                onClick = { if (viewState.buttonEnabled) { eventConsumer(CheckoutVerifyItemsEvent.Next()) } },
                type = ButtonType.Primary,
                enabled = viewState.buttonEnabled
            )
            ButtonFooter(footerSpec)
        },
        edgeToEdgeSpec = edgeToEdgeSpec,
        content = {
            ItemsList(viewState = viewState)

            topNavViewState.alertSpec?.let { alertSpec ->
                Alert(spec = alertSpec)
            }
        }
    )
}

@Composable
private fun ItemsList(
    viewState: CheckoutVerifyItemsState
) {
    // The list is rebuilt from viewState on each recomposition. Every row, header and spacer is a
    // separate lazy item, so only the visible ones are composed.
    LazyColumn {
        item {
            ScreenDescription(viewState)
        }

        // A category with no items produces nothing: no header, no rows and no spacer. The spacer
        // test compares against the lastIndex of all categories, including empty ones. For
        // example, with [A with 2 items, B empty], a spacer still follows A because index 0 < 1.
        viewState.categories.forEachIndexed { categoryIndex, category ->
            if (category.items.isNotEmpty()) {
                item {
                    CategoryNameTitle(category)
                }

                // Each item's divider sits inside that item's lazy item, so the row and its
                // divider scroll and recycle together.
                category.items.forEachIndexed { itemIndex, item ->
                    item {
                        // The recalled flag comes from the category, not the item, so every item
                        // in a category with hasRecalledItems is drawn the same way.
                        CategoryItem(
                            item = item,
                            isRecalledItem = category.hasRecalledItems
                        )

                        // Dividers go only between items. With 3 items (lastIndex 2), indices 0
                        // and 1 get a divider and index 2 does not.
                        if (itemIndex < category.items.lastIndex) {
                            SubSectionDivider()
                        }
                    }
                }

                if (categoryIndex < viewState.categories.lastIndex) {
                    item {
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }
    }
}

@Composable
private fun ScreenDescription(viewState: CheckoutVerifyItemsState) {
    // All three text slots use body-regular style; only the leading slot is filled, with the
    // subtitle.
    val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
    builder.leading(viewState.subtitle)
    DsRow(builder.build(""))
}

@Composable
private fun CategoryNameTitle(category: CheckoutVerifyItemsState.ItemCategory) {
    val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
    // The label overrides the builder's default style, so the category name is emphasized while
    // the row otherwise matches ScreenDescription.
    builder.leading(builder.label(category.name, style = TextStyleSpec.BodyEmphasized))
    DsRow(builder.build(""))
}

@Composable
private fun CategoryItem(
    item: CheckoutVerifyItemsState.ItemCategory.VerifyItem,
    isRecalledItem: Boolean
) {
    // The image slot receives the name, subtitle and recall flag along with the URL. Both name and
    // subtitle are parsed as HTML rich text, and the subtitle fills the content builder's size
    // slot.
    val spec = ItemRowSpec(
        imageSlot = CheckoutVerifyItemImage(
            imageUrl = item.imageUrl,
            itemName = item.name,
            itemSubtitle = item.subtitle,
            isRecalledItem = isRecalledItem
        ),
        title = item.name.parseAsHtmlRichText(),
        builder = {
            contentBuilder.size = item.subtitle.parseAsHtmlRichText()
        }
    )
    ItemRow(spec = spec)
}

@Preview
@Composable
private fun CheckoutVerifyItemsScaffoldPreview() {
    PreviewThemeShopper {
        // The sample flags only the middle category with hasRecalledItems, so the preview shows
        // recalled and normal image styling side by side. The empty clickableIconSpec list gives
        // no trailing actions, and a null alertSpec means no alert.
        CheckoutVerifyItemsScaffold(
            viewState = CheckoutVerifyItemsState(
                title = "Verify Items",
                primaryButtonText = "Continue",
                buttonEnabled = true,
                subtitle = "We’ve identified the following items in the receipt. Double check that they match what you shopped for.",
                categories = listOf(
                    CheckoutVerifyItemsState.ItemCategory(
                        name = "Bakery (3 items)",
                        hasRecalledItems = false,
                        items = listOf(
                            CheckoutVerifyItemsState.ItemCategory.VerifyItem(
                                name = "Bakery Name Item",
                                subtitle = "Bakery Quantity Item",
                                imageUrl = "",
                            )
                        )
                    ),
                    CheckoutVerifyItemsState.ItemCategory(
                        name = "Meat & Seafood (3 items)",
                        items = listOf(
                            CheckoutVerifyItemsState.ItemCategory.VerifyItem(
                                name = "Meat & Seafood Name Item",
                                subtitle = "Meat & Seafood Quantity Item",
                                imageUrl = "",
                            )
                        ),
                        hasRecalledItems = true
                    ),
                    CheckoutVerifyItemsState.ItemCategory(
                        name = "Fruits (3 items)",
                        hasRecalledItems = false,
                        items = listOf(
                            CheckoutVerifyItemsState.ItemCategory.VerifyItem(
                                name = "Fruits Name Item",
                                subtitle = "Fruits Quantity Item",
                                imageUrl = "",
                            )
                        )
                    )
                )
            ),
            topNavViewState = TopNavViewState(
                alertSpec = null,
                clickableIconSpec = emptyList()
            ),
            eventConsumer = {}
        )
    }
}
