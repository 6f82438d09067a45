/*
 * Renders the checkout intro screen from a UiState and reports user actions to the caller through
 * a single onEvent callback as CheckoutIntroEvent values. CheckoutIntroScaffold works out the
 * loading and error specs, shows the top bar and the Next footer only when not loading, and passes
 * the body to CheckoutContent. CheckoutContent fills one lazy list in a fixed order: an
 * instructions header, the optional instruction rows, a payment warning, a switch-instructions
 * link, a divider, and then one card per delivery sorted by batch rank. Deliveries whose id is in
 * finishedDeliveryIds are drawn by FinishedCard, and the others as current order cards. Both kinds
 * of card send DeliverySelected and differ only in its second argument. Apart from the list scroll
 * state and the top-bar scroll behavior, all the data comes from UiState.
 */
package com.instacart.shopper.checkout.intro

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.checkout.intro.impl.R as IntroR
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.order.CurrentOrderCard
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun CheckoutIntroScaffold(
    uiState: UiState,
    topNavViewState: TopNavViewState,
    onEvent: (CheckoutIntroEvent) -> Unit
) {
    // An explicit splashSpec wins when present. Otherwise loading follows the absence of data, so
    // hasData = false passes true to toLoadingSpec and hasData = true passes false.
    val loadingSpec = uiState.splashSpec ?: (!uiState.hasData).toLoadingSpec()
    // A null error gives a null errorContentSpec. The callback handed to toErrorSpec sends
    // RemoveError, and toErrorSpec decides when it runs.
    val errorContentSpec = uiState.error?.toErrorSpec {
        onEvent(CheckoutIntroEvent.RemoveError())
    }
    // The same behavior object drives the collapsing top navigation and the nestedScroll modifier
    // on the scaffold, which links list scrolling to the bar collapsing.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        modalSheetDelegate = uiState.infoSheet,
        loadingSpec = loadingSpec,
        errorContentSpec = errorContentSpec,
        topBar = {
            if (!loadingSpec.isLoading) {
                // The top bar is built only when loadingSpec reports no loading, so it disappears
                // together with the footer during loading.
                ShopperTopNavigationBase(
                    title = uiState.title,
                    scrollBehavior = scrollBehavior,
                    navigationIcon = backIcon(null),
                    actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
                )
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        bottomBar = {
            SlideUpAnimatedContent(targetState = uiState.isNextButtonVisible && !loadingSpec.isLoading) { visible ->
                if (visible) {
                    // The footer shows only when isNextButtonVisible is true and the screen is not
                    // loading. SlideUpAnimatedContent animates between those two states, and
                    // tapping Next sends MoveForward.
                    ButtonFooter(
                        spec = ButtonSpec(
                            text = ResourceText(R.string.next),
                            type = ButtonType.Primary,
                            onClick = {
                                onEvent(CheckoutIntroEvent.MoveForward())
                            }
                        )
                    )
                }
            }
        }
    ) {
        // The body is always passed in. CheckoutContent itself emits nothing while hasData is
        // false.
        CheckoutContent(uiState = uiState, onEvent = onEvent)
    }
}

@Composable
private fun CheckoutContent(uiState: UiState, onEvent: (CheckoutIntroEvent) -> Unit) {
    // The list state is remembered, so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    // The test tag on the list lets UI tests find the whole scrolling content.
    LazyColumn(
        modifier = Modifier.testTag("top_level_list"),
        state = listState,
    ) {
        // No list items are emitted at all until data is present, and the loading spec covers that
        // phase.
        if (uiState.hasData) {
            // hasPaymentBypassCard chooses between two header variants: an expandable header, or a
            // legacy header with an information icon.
            if (uiState.hasPaymentBypassCard) {
                // The header expands or collapses only through state. Tapping it sends
                // ToggleInstructions, and the arrow mirrors isInstructionsExpanded rather than any
                // local state.
                item(key = "instruction-header") {
                    DsRow(
                        RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label(
                                    uiState.instructionsHeaderTextSpec,
                                    style = TextStyleSpec.BodyRegular
                                )
                            )
                            trailing(
                                trailingOption = DsRowSpec.TrailingOption.ExpandCollapse(
                                    isExpanded = uiState.isInstructionsExpanded,
                                    onExpandedChanged = {
                                        onEvent(CheckoutIntroEvent.ToggleInstructions())
                                    },
                                    contentDescription = null
                                )
                            )
                        }.build("")
                    )
                }
            } else {
                // The legacy header has no expand toggle. Whether instruction rows appear below it
                // still depends on isInstructionsExpanded.
                item(key = "instruction-legacy-header") {
                    val resources = LocalResources.current
                    // The base sentence is normal weight and followed by a space, and the detail
                    // sentence is semibold. Joined, they read as one sentence with the detail
                    // emphasized.
                    val instructionTextSpec = AnnotatedStringRichText(
                        buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                                append(resources.getString(IntroR.string.checkout_batch_instructions_base))
                                append(" ")
                            }
                            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                append(resources.getString(IntroR.string.checkout_batch_instructions_detail))
                            }
                        }
                    )
                    DsRow(
                        RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(label(instructionTextSpec, color = ColorSpec.SystemGrayscale80))
                            // Tapping the info icon sends ShowOrientations as is, with no
                            // constructor call, unlike the other events sent here.
                            trailing(
                                trailingOption = DsRowSpec.TrailingOption.Icon(
                                    Icons.Information,
                                    onClick = { onEvent(CheckoutIntroEvent.ShowOrientations) }
                                )
                            )
                        }.build(""),
                        modifier = Modifier.testTag("instruction_list_header")
                    )
                }
            }
            // Instruction rows appear only while expanded. Collapsing removes them from the list
            // instead of hiding them.
            if (uiState.hasData && uiState.isInstructionsExpanded) {
                // Lazy list keys must be unique, so no two instructions may share a hashCode. The
                // index is used only to build a per-row test tag, for example
                // "instruction_list_item_0" for the first row.
                itemsIndexed(
                    items = uiState.instructions,
                    key = { _, item -> item.hashCode() }) { index, item ->
                    DsRow(
                        RowBuilder(
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            // Each instruction shows its image leading and its title in grey.
                            leading(
                                label(item.title, color = ColorSpec.SystemGrayscale80),
                                option = DsRowSpec.LeadingOption.Image(item.image, null)
                            )
                            // A trailing emphasized label is added only when the subtitle is
                            // non-null. A row without a subtitle has no trailing content.
                            item.subtitle?.let { trailingText ->
                                trailing(
                                    label(
                                        trailingText,
                                        color = ColorSpec.SystemGrayscale80,
                                        style = TextStyleSpec.BodyEmphasized
                                    )
                                )
                            }
                        }.build(""),
                        modifier = Modifier.testTag("instruction_list_item_$index")
                    )
                }
            }
            // The warning row appears only when paymentWarning is set. The whole text is semibold,
            // and both the text and the Issue icon use the detrimental color.
            if (uiState.paymentWarning != null) {
                item(key = "payment-warning") {
                    val paymentWarningText = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                            append(uiState.paymentWarning)
                        }
                    }
                    DsRow(
                        RowBuilder(
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label(
                                    AnnotatedStringRichText(paymentWarningText),
                                    color = ColorSpec.SystemDetrimentalRegular
                                ),
                                option = DsRowSpec.LeadingOption.Icon(
                                    Icons.Issue.customize(
                                        ColorSpec.SystemDetrimentalRegular
                                    ),
                                    null
                                )
                            )
                        }.build(""),
                        modifier = Modifier.testTag("payment-warning")
                    )
                }
            }

            // This row has no key and appears only when the text spec is non-null. Tapping the
            // leading label sends SwitchCheckoutInstructions.
            uiState.switchCheckoutInstructionsTextSpec?.let {
                item {
                    DsRow(
                        RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        ).apply {
                            leading(
                                label(
                                    it,
                                    color = ColorSpec.BrandPrimaryRegular
                                ),
                                option = DsRowSpec.LeadingOption.Clickable {
                                    onEvent(CheckoutIntroEvent.SwitchCheckoutInstructions())
                                }
                            )
                        }.build("")
                    )
                }
            }
            // The divider closes the instruction section and sits above the delivery cards.
            item(key = "instruction_bottom_divider") {
                Divider()
            }
        }

        if (uiState.hasData) {
            // Sorting by batchRank fixes the card order whatever order the state holds; for
            // example, ranks 3, 1, 2 display as 1, 2, 3. With more than one delivery, each card
            // also shows its rank.
            val deliveries = uiState.presentedOrderDeliveries.sortedBy { it.batchRank }
            val batched = deliveries.size > 1
            for (delivery in deliveries) {
                val nameString =
                    delivery.customerNameWithLastInitial
                val id = delivery.id
                // A lone delivery gets a null rank, so no rank badge or rank icon is drawn for it.
                val batchRank = if (batched) delivery.batchRank else null

                // The key suffix changes when a delivery becomes finished, for example
                // "42-current" to "42-finished". The item is therefore recomposed as a new entry,
                // and delivery ids must be unique among deliveries.
                if (id in uiState.finishedDeliveryIds) {
                    item(key = "$id-finished") {
                        FinishedCard(nameString, batchRank, onEvent, delivery)
                    }
                } else {
                    item(key = "$id-current") {
                        val resources = LocalResources.current
                        // The plural form is chosen by orderItemCount, and the same count is
                        // passed as the format argument. A count of 3 selects the plural for 3 and
                        // inserts "3".
                        val orderItemsLabel = resources.getQuantityString(
                            R.plurals.is_num_items, delivery.orderItemCount,
                            delivery.orderItemCount.toString()
                        )
                        CurrentOrderCard(
                            CurrentOrderCardSpec(
                                topText = nameString.toTextSpec(),
                                bottomSpec = RowBuilder(
                                    TextStyleSpec.BodyEmphasized,
                                    TextStyleSpec.BodyRegular,
                                    TextStyleSpec.BodyRegular
                                ).apply {
                                    // The bottom row pairs the action label with the item-count
                                    // label and has no leading option.
                                    leading(
                                        label(
                                            resources.getString(IntroR.string.checkout_intro_card_action)
                                        ),
                                        label(orderItemsLabel),
                                        null
                                    )
                                    // The chevron has no click handler of its own, so taps are
                                    // handled by the card's onClick.
                                    trailing(
                                        trailingOption = DsRowSpec.TrailingOption.Icon(
                                            Icons.ChevronRight,
                                            null
                                        )
                                    )
                                }.build(""),
                                imageBadges = delivery.orderItemImageBadgeSpecs,
                                leadingOptions = batchRank?.let { batchRank ->
                                    CurrentOrderCardSpec.LeadingOptions.BatchRank(
                                        IdentifierIcons.entries[batchRank - 1]
                                    )
                                },
                                onClick = {
                                    onEvent(
                                        CheckoutIntroEvent.DeliverySelected(
                                            delivery.id,
                                            false,
                                            false
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a finished delivery as a flat card with no elevation, a light grey background, 12dp
 * rounded corners and an Approved icon on the leading side. When batched, the rank moves to the
 * trailing side as a large identifier icon.
 */
@Composable
private fun FinishedCard(
    nameString: String,
    batchRank: Int?,
    onEvent: (CheckoutIntroEvent) -> Unit,
    delivery: CheckoutIntroDelivery
) {
    // For finished cards, batchRank is passed directly to largeIdentifierIconsId instead of
    // indexing IdentifierIcons as the current cards do.
    CurrentOrderCard(
        CurrentOrderCardSpec(
            topText = nameString.toTextSpec(),
            leadingOptions = CurrentOrderCardSpec.LeadingOptions.Icon(Icons.Approved),
            trailingOptions = batchRank?.let { batchRank ->
                CurrentOrderCardSpec.TrailingOptions.BatchRank(
                    identifierIcons = largeIdentifierIconsId(batchRank)
                )
            },
            elevation = 0.dp,
            cardSpec = CurrentOrderCardSpec.CardSpec(
                backgroundColor = ColorSpec.SystemGrayscale10,
                roundedCornerShape = RoundedCornerShape(12.dp)
            ),
            onClick = {
                onEvent(
                    CheckoutIntroEvent.DeliverySelected(
                        delivery.id,
                        true,
                        false
                    )
                )
            }
        )
    )
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun CheckoutIntroScaffoldPreview() {
    // This preview renders the scaffold with a default UiState and no trailing icons,
    // and ignores all events.
    PreviewThemeShopper {
        // With a default UiState, whatever hasData and splashSpec default to decides whether the
        // preview shows loading or content.
        CheckoutIntroScaffold(
            uiState = UiState(),
            topNavViewState = TopNavViewState(),
            onEvent = {}
        )
    }
}
