/*
 * Builds the scale-item picking screen from one PickItemScaleState and reports user actions only
 * through the eventConsumer callback. The body picks one of three ScreenState layouts by comparing
 * the count from unitsPicked() with the item's quantity, truncated to Int. The bottom bar uses the
 * same threshold to decide whether the confirm button slides up. The LazyListScope helpers
 * divider, itemsFound and resolveAnIssue each append rows, so the order of calls inside a branch
 * is the order shown on screen. With no item, the quantity falls back to Int.MAX_VALUE, which
 * keeps the threshold out of reach.
 */
package com.instacart.shopper.automate.picking.item.scale

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.BaseTextButton
import com.instacart.design.compose.molecules.buttons.ButtonConfig
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.StandardProgressIndicator
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.automate.picking.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.ids.shopper.item.location.LocationCode
import com.instacart.shopper.ids.shopper.item.location.spec.LocationCodeSpec
import com.instacart.shopper.omega.state.meta.picking.ProductDetails

/**
 * Stateless screen: everything shown is read from state, and the only output is events passed to
 * eventConsumer.
 */
@Composable
fun PickItemScaleScreen(state: PickItemScaleState, eventConsumer: (PickItemScaleEvent) -> Unit) {
    // One pinned behavior instance is shared by the scaffold's nestedScroll modifier and the top
    // bar's customScrim, so both must receive this same object for scroll events to reach the top
    // bar.
    val topNavBehavior = TopNavigationScrollBehavior.pinned()
    // The title falls back to empty text when there is no customer, and the up icon is passed only
    // while scanned is empty. After the first scan the icon argument becomes null, and the back
    // arrow disappears.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topNavBehavior.nestedScrollConnection),
        topBar = {
            val title: TextSpec = state.customer?.let { customer ->
                ResourceTextWithFormatArgs(R.string.picking_customers_order, listOf(customer.firstName))
            } ?: "".toTextSpec()
            TopNavigationDefault(
                title = title,
                navigationIcon = NavigationIconSpec.up(NavigationIconSpec.ClickOption.InvokeOnBackPressed)
                    .takeIf { state.scanned.isEmpty() },
                customScrim = topNavBehavior,
            )
        },
        loadingSpec = state.loading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            val isQuantityMet = state.unitsPicked() >= (state.item?.quantity?.toInt() ?: Int.MAX_VALUE)
            BottomBar(
                showConfirmTotalQuantityButton = isQuantityMet,
                eventConsumer = eventConsumer,
            )
        },
        content = {
            LazyColumn(horizontalAlignment = Alignment.CenterHorizontally) {
                // The sections shown depend on how many units have been picked so far.
                when {
                    // Zero units picked always selects DEFAULT, even when the quantity is also
                    // zero. In that case the bottom bar's >= test is already true, so the confirm
                    // button shows over the DEFAULT layout.
                    state.unitsPicked() == 0 -> ScreenState.DEFAULT
                    // For example, with a quantity of 3, picking 2 units gives MORE_ITEMS and
                    // picking 3 or more gives CONFIRM_QUANTITY. A null item makes the bound
                    // Int.MAX_VALUE, so any nonzero count stays in MORE_ITEMS.
                    state.unitsPicked() < (state.item?.quantity?.toInt() ?: Int.MAX_VALUE) -> ScreenState.MORE_ITEMS
                    else -> ScreenState.CONFIRM_QUANTITY
                }.let { screenState ->
                    when (screenState) {
                        // The first-look layout shows progress, location, item card and the issue
                        // button, in that order. The item-dependent rows are skipped entirely when
                        // state.item is null.
                        ScreenState.DEFAULT -> {
                            // The progress row appears only when a step is present. Progress is
                            // current divided by total as a float, so step 2 of 5 gives 0.4.
                            state.step?.let { step ->
                                item {
                                    StandardProgressIndicator(
                                        progress = { step.current.toFloat() / step.total },
                                        spec = ResourceTextWithFormatArgs(
                                            R.string.picking_item_progress,
                                            listOf(step.current, step.total)
                                        ),
                                        color = ColorSpec.BrandPrimaryRegular.value
                                    )
                                }
                            }
                            state.item?.let { pickingItem ->
                                item {
                                    // The location badge shows the location code as text, tinted
                                    // with a static color built from the location's red, green and
                                    // blue components.
                                    LocationCode(
                                        spec = pickingItem.location.let {
                                            LocationCodeSpec(
                                                text = it.code.toTextSpec(),
                                                color = ColorSpec.createStaticColor(
                                                    Color(it.colorValue.red, it.colorValue.green, it.colorValue.blue)
                                                )
                                            )
                                        }
                                    )
                                }
                                // The quantity is truncated to Int here, the same conversion the
                                // screen-state and bottom-bar checks use, so the card agrees with
                                // them.
                                val quantity = pickingItem.quantity.toInt()
                                item {
                                    // The item card uses the product image at the BIG size and the
                                    // display size as its subtitle. Its product codes are prefixed
                                    // with "#", so code 123 shows as "#123".
                                    FulfillmentItem(
                                        spec = FulfillmentItemSpec(
                                            leading = pickingItem.details.toNetworkImage()
                                                .let { networkImage ->
                                                    FulfillmentItemSpec.LeadingOption(
                                                        networkImage,
                                                        FulfillmentItemSpec.ImageSize.BIG,
                                                        null
                                                    )
                                                },
                                            title = AnnotatedStringRichText(
                                                buildAnnotatedString {
                                                    // Only the quantity prefix is bold. A quantity of 3
                                                    // renders as a bold "3 x " followed by the plain
                                                    // display name.
                                                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                                        append("$quantity x ")
                                                    }
                                                    append(pickingItem.details.displayName)
                                                }
                                            ),
                                            subtitle = pickingItem.details.displaySize.toTextSpec(),
                                            optionalFeatures = listOf(
                                                OptionalFeature.ProductCodes(
                                                    productCodes = pickingItem.productCodes.map {
                                                        "#$it".toTextSpec()
                                                    },
                                                    shouldShowPluLabelText = true
                                                )
                                            )
                                        )
                                    )
                                }
                                // The 8dp spacer sits between two dividers to form a banded gap
                                // between the item card and the issue button.
                                divider()
                                item { Spacer(modifier = Modifier.height(8.dp)) }
                                divider()
                                resolveAnIssue(eventConsumer)
                            }
                        }
                        // In the partial-progress layout, a summary row comes first, then one row
                        // per scan, then the issue button.
                        ScreenState.MORE_ITEMS -> {
                            item { Spacer(modifier = Modifier.height(8.dp)) }
                            item {
                                // The leading labels are remaining = quantity − unitsPicked() and
                                // the requested quantity. For example, 5 requested with 2 picked
                                // shows 3 remaining and 5 requested.
                                DsRow(
                                    RowBuilder(
                                        TextStyleSpec.BodyEmphasized,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                    ).apply {
                                        leading(
                                            RowBuilder.Label(
                                                ResourceTextWithFormatArgs(
                                                    R.string.picking_quantity_remaining,
                                                    listOf((state.item?.quantity?.toInt() ?: Int.MAX_VALUE) - state.unitsPicked())
                                                )
                                            ),
                                            RowBuilder.Label(
                                                ResourceTextWithFormatArgs(
                                                    R.string.picking_customer_requested,
                                                    listOf(state.item?.quantity?.toInt() ?: Int.MAX_VALUE)
                                                )
                                            ),
                                            DsRowSpec.LeadingOption.Icon(Icons.Information, null),
                                        )
                                    }.build("remaining")
                                )
                            }
                            divider()
                            itemsFound(state)
                            divider()
                            item { Spacer(modifier = Modifier.height(8.dp)) }
                            resolveAnIssue(eventConsumer)
                        }
                        // With the quantity met, the summary row is dropped. Only the scans and
                        // the issue button remain, while the bottom bar offers the confirm action.
                        ScreenState.CONFIRM_QUANTITY -> {
                            item { Spacer(modifier = Modifier.height(8.dp)) }
                            itemsFound(state)
                            divider()
                            resolveAnIssue(eventConsumer)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Animates the confirm footer in or out. When not visible, nothing is composed in the footer slot.
 */
@Composable
private fun BottomBar(
    showConfirmTotalQuantityButton: Boolean,
    eventConsumer: (PickItemScaleEvent) -> Unit
) {
    SlideUpAnimatedContent(showConfirmTotalQuantityButton) { visible ->
        if (visible) {
            // Tapping the confirm button sends CompletePicking; the screen itself does not change
            // state.
            ButtonFooter(
                spec = ButtonSpec(
                    text = ResourceText(R.string.picking_confirm_total_quantity),
                    onClick = { eventConsumer(PickItemScaleEvent.CompletePicking) },
                    type = ButtonType.Primary,
                )
            )
        }
    }
}

/**
 * Appends one full-width divider as its own lazy item.
 */
fun LazyListScope.divider() {
    item { Divider() }
}

/**
 * Adds one row for each entry in scanned, keeping their order. The second value of each entry is
 * the unit count for that scan.
 */
fun LazyListScope.itemsFound(state: PickItemScaleState) {
    state.scanned.forEach { scan ->
        item {
            DsRow(
                RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                ).apply {
                    // The count both selects the plural form and fills its argument, so a count of
                    // 2 uses the plural form for 2 with "2" inserted. The thumbnail is added only
                    // when state.item is non-null.
                    leading(
                        label = RowBuilder.Label(PluralsText(R.plurals.picking_x_items_found, scan.second, listOf(scan.second), null)),
                        option = state.item?.let { item ->
                            DsRowSpec.LeadingOption.Image(item.details.toNetworkImage(), null)
                        },
                    )
                }.build("found")
            )
        }
    }
}

/**
 * Appears at the end of every layout. It emits ResolveIssue and leaves navigation to whoever
 * consumes the event.
 */
fun LazyListScope.resolveAnIssue(eventConsumer: (PickItemScaleEvent) -> Unit) {
    item {
        BaseTextButton(
            text = ResourceText(R.string.picking_resolve_issue),
            onClick = { eventConsumer(PickItemScaleEvent.ResolveIssue) },
            buttonConfig = ButtonConfig(ColorSpec.Background, ColorSpec.SystemSuccessRegular)
        )
    }
}

/**
 * Uses primaryImageUrl unless it is an empty string, and largeImageUrl otherwise. The display name
 * doubles as the image's content description, and a placeholder covers loading.
 */
fun ProductDetails.toNetworkImage() =
    NetworkImage(
        url = primaryImageUrl.takeIf { it.isNotEmpty() } ?: largeImageUrl,
        contentDescription = displayName.toTextSpec(),
        placeholder = ItemPlaceholderSpec()
    )

/**
 * The three stages of the screen, from the units picked so far against the item's quantity.
 */
private enum class ScreenState { DEFAULT, MORE_ITEMS, CONFIRM_QUANTITY }
