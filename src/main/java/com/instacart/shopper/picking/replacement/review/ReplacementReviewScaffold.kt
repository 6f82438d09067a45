/*
 * Renders the replacement review screen from a ReplacementReviewState and reports each footer
 * button tap and the continue-row tap as a ReplacementReviewEvent through eventConsumer, rather
 * than acting on them itself. The screen is in its loading state until the original order item is
 * present. Both the footer and the scrolling list branch on the replacement flow type. The three
 * INVALID_REPLACEMENT_FLOW_* types get a refund-oriented layout, and every other type gets a
 * closer-look layout with continue and look-again buttons. The footer checks isBlocker first; when
 * it is set, a single look-for-other-options button replaces either footer, while the list content
 * stays as it was.
 */
package com.instacart.shopper.picking.replacement.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.DsText
import com.instacart.design.compose.atoms.text.TextConfig
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.message.Message
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.picking.replacement.review.impl.R
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Vertical padding in dp, applied to the two-button footer's Column and again to each button
 * inside it. The buttons therefore sit 12dp apart (6 below the first plus 6 above the second).
 * They also sit 12dp in from the footer's top and bottom edges (6 from the Column plus 6 from the
 * button).
 */
const val ButtonVerticalPadding = 6f

@Composable
fun ReplacementReviewScaffold(
    eventConsumer: (ReplacementReviewEvent) -> Unit,
    currencyUtil: CurrencyUtil,
    viewState: ReplacementReviewState,
    topNavViewState: TopNavViewState
) {
    // This one behavior is shared by the top bar, as its scrim, and by the scaffold modifier's
    // nested-scroll connection, so scrolling the list reaches the top bar through this object.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    // A null original item is the only loading signal; isBlocker, the message and the replacement
    // item have no effect on it.
    val isLoading = viewState.originalOrderItem == null
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = null,
                customScrim = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = isLoading.toLoadingSpec(),
        bottomBar = {
            SlideUpAnimatedContent(targetState = viewState.isBlocker) { isBlocker ->
                if (isBlocker) {
                    // When isBlocker is true, this single primary button takes precedence over
                    // every flow type. The invalid flows lose their refund button and the
                    // two-button layout loses Continue anyway. It sends the same
                    // ScanDifferentItemClick as the look-for-other-options button below.
                    ButtonFooter(
                        buttonSpec = ButtonSpec(
                            text = ResourceText(com.instacart.shopper.picking.replacement.review.impl.R.string.look_for_other_options),
                            onClick = { eventConsumer(ReplacementReviewEvent.ScanDifferentItemClick()) },
                            type = ButtonType.Primary
                        )
                    )
                } else {
                    when (viewState.replacementFlowType) {
                        ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REFUND,
                        ReplacementFlowType.INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND,
                        ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REPLACE -> {
                            // For the three invalid flows the footer offers only the refund
                            // action, sent as CantFindReplacementClick. Its label comes from the
                            // picking utils resources, not this module's R.
                            ButtonFooter(
                                buttonSpec = ButtonSpec(
                                    text = ResourceText(com.instacart.shopper.picking.utils.R.string.itemDetail_refund_item),
                                    onClick = {
                                        eventConsumer(ReplacementReviewEvent.CantFindReplacementClick())
                                    },
                                    type = ButtonType.Primary
                                )
                            )
                        }
                        else -> {
                            // Continue anyway comes first as the secondary button and Look for
                            // other options second as the primary, stacked top to bottom and
                            // start-aligned in the Column.
                            Footer {
                                Column(
                                    modifier = Modifier.padding(vertical = ButtonVerticalPadding.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Button(
                                        spec = ButtonSpec(
                                            text = ResourceText(R.string.continue_anyway),
                                            onClick = { eventConsumer(ReplacementReviewEvent.ContinueClick()) },
                                            type = ButtonType.Secondary,
                                        ),
                                        modifier = Modifier.padding(vertical = ButtonVerticalPadding.dp)
                                    )
                                    Button(
                                        spec = ButtonSpec(
                                            text = ResourceText(R.string.look_for_other_options),
                                            onClick = { eventConsumer(ReplacementReviewEvent.ScanDifferentItemClick()) },
                                            type = ButtonType.Primary,
                                        ),
                                        modifier = Modifier.padding(vertical = ButtonVerticalPadding.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn {
                // Matches the footer's flow-type branch but ignores isBlocker, so a blocked review
                // shows the same list, only with a different footer.
                when (viewState.replacementFlowType) {
                    ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REFUND,
                    ReplacementFlowType.INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND,
                    ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REPLACE -> {
                        item {
                            DsText(
                                config = TextConfig.HeaderXXSEmphasized,
                                text = ResourceText(R.string.replacement_review_refund_title),
                                color = ColorSpec.SystemContentDefaultDark
                            )
                        }
                        // Skipped while the original item is null, which is also when the scaffold
                        // is given its loading spec.
                        viewState.originalOrderItem?.let {
                            item {
                                // Every FulfillmentItem in this list is built with the same
                                // currencyUtil and batchRank, so the original and the replacement
                                // are formatted alike.
                                FulfillmentItem(it.toFulfillmentItemSpec(currencyUtil, viewState.batchRank))
                            }
                        }
                        item {
                            DsText(
                                config = TextConfig.HeaderXXSEmphasized,
                                text = ResourceText(R.string.replacement_review_why_you_see_item_title),
                                color = ColorSpec.SystemContentDefaultDark,
                                modifier = Modifier.padding(top = 32.dp)
                            )
                        }
                        item {
                            // One detrimental color tints both the message text and the leading
                            // information icon. The non-invalid flows show the same message
                            // through a Message component instead of a row.
                            val messageColor = ColorSpec.SystemDetrimentalDark
                            val builder = RowBuilder(
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular
                            )
                            val label = builder.label(viewState.message.toTextSpec(), color = messageColor)
                            builder.leading(
                                label,
                                DsRowSpec.LeadingOption.Icon(Icons.Information.customize(messageColor), null)
                            )
                            DsRow(builder.build(""), Modifier.padding(top = 16.dp))
                        }
                        // The replacement's thumbnail, with the same defaults as the original item
                        // above (the item spec has no ill or handling indicators to hide).
                        viewState.replacementItem?.let {
                            item {
                                FulfillmentItem(
                                    spec = it.toFulfillmentItemSpec(
                                        currencyUtil,
                                        viewState.batchRank
                                    )
                                )
                            }
                        }
                        // REFUND and REPLACE let the shopper accept the replacement through this
                        // row, since their footer has no Continue button. ENFORCE_REFUND omits the
                        // row, leaving only the footer's refund button, or look-for-other-options
                        // when blocked.
                        if (viewState.replacementFlowType != ReplacementFlowType.INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND) {
                            item {
                                // The fourth style, ActionLabelStyle, is passed only here, where
                                // the row is tappable; the message row above uses three
                                // BodyRegular styles.
                                val builder = RowBuilder(
                                    TextStyleSpec.BodyRegular,
                                    TextStyleSpec.BodyEmphasized,
                                    TextStyleSpec.BodyRegular,
                                    ActionLabelStyle
                                )
                                // Emphasized text in the success color marks this as the positive
                                // choice, in contrast with the detrimental message above it.
                                val label = builder.label(
                                    ResourceText(R.string.replacement_review_continue_with_replacement),
                                    style = TextStyleSpec.BodyEmphasized,
                                    color = ColorSpec.SystemSuccessRegular
                                )
                                // Tapping the label sends ContinueClick, the same event as
                                // Continue anyway in the non-invalid footer, so the consumer
                                // cannot tell the two paths apart by event type.
                                builder.leading(label) {
                                    eventConsumer(
                                        ReplacementReviewEvent.ContinueClick()
                                    )
                                }
                                DsRow(builder.build(""))
                            }
                        }
                    }
                    else -> {
                        // Non-invalid flows show the replacement before the original item, the
                        // reverse of the invalid branch, which leads with the original.
                        item {
                            DsText(
                                config = TextConfig.HeaderXXSEmphasized,
                                text = ResourceText(R.string.review_pick_closer_look_title),
                                color = ColorSpec.SystemContentDefaultDark
                            )
                        }
                        // Uses the Detriment color style with the Information icon to present the
                        // same message that the invalid branch builds by hand as a row.
                        item {
                            Message(
                                spec = MessageSpec(
                                    message = viewState.message.toTextSpec(),
                                    colorStyle = MessageSpec.ColorStyle.Detriment,
                                    icon = Icons.Information
                                ),
                                modifier = Modifier.padding(top = 16.dp)
                            )
                        }
                        // Uses the default thumbnail flags, as the invalid-flow replacement row
                        // does.
                        viewState.replacementItem?.let {
                            item {
                                FulfillmentItem(
                                    spec = it.toFulfillmentItemSpec(
                                        currencyUtil,
                                        viewState.batchRank
                                    )
                                )
                            }
                        }
                        // This heading and the description below introduce the original item that
                        // ends the list.
                        item {
                            DsText(
                                config = TextConfig.HeaderXXSEmphasized,
                                text = ResourceText(R.string.replacement_review_lookup_to_previous_title),
                                color = ColorSpec.SystemContentDefaultDark
                            )
                        }
                        item {
                            DsText(
                                config = TextConfig.BodyRegular,
                                text = ResourceText(R.string.replacement_review_lookup_to_previous_description)
                            )
                        }
                        // Last in the list and, as in the invalid branch, omitted until the
                        // original item has loaded.
                        viewState.originalOrderItem?.let {
                            item {
                                FulfillmentItem(it.toFulfillmentItemSpec(currencyUtil, viewState.batchRank))
                            }
                        }
                    }
                }
            }
        }
    )
}
