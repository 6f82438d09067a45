/*
 * Renders the wrong-item scan screen as a scaffold with a collapsing top bar, a scrolling list of
 * item details and a footer of action buttons. Data flows one way: the four view-state objects are
 * read to build the UI, and taps go back out through eventConsumer as WrongItemScanEvent or
 * through pickToLightEventConsumer as PickToLightEvent. A null orderedItem is treated as the
 * loading state: it turns on the loading spec, hides the footer and leaves the ordered item row
 * out of the list. ButtonFooter adds an optional secondary button chosen by FooterButton above the
 * primary scan-different-item button.
 */
package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.ids.shopper.message.Message
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.pick.to.light.R as PickToLightR
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.picking.wrong.item.scan.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun WrongItemScanScaffold(
    eventConsumer: (WrongItemScanEvent) -> Unit,
    currencyUtil: CurrencyUtil,
    viewState: WrongItemScanState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState,
    pickToLightViewState: PickToLightViewState,
    pickToLightEventConsumer: (PickToLightEvent) -> Unit,
) {
    // The same scroll behavior instance goes to both the scaffold's nestedScroll modifier and the
    // top bar, so scrolling the list is what collapses the bar; giving them separate instances
    // would break that link.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    // Loading is on exactly while orderedItem is null.
    val loadingSpec = (viewState.orderedItem == null).toLoadingSpec()

    // Error content and the modal sheet delegate come straight from the state objects, so this
    // composable only chooses which of them to show.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = loadingSpec,
        errorContentSpec = viewState.errorContentSpec,
        modalSheetDelegate = navigationViewState.sheetDelegate,
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.uiState.pageTitle,
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.up(),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        bottomBar = {
            SlideUpAnimatedContent(targetState = viewState.orderedItem == null) { show ->
                if (show.not()) {
                    // This runs only when show is false, meaning orderedItem is present, so the
                    // footer slides in once the item has loaded and no button can send an event
                    // before then.
                    ButtonFooter(viewState.primaryButtonText, viewState.footerButton, eventConsumer)
                }
            }
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // List order is incorrect item, warnings, spacer, ordered item, verification row, then
        // forcemark action; each optional part adds a list item only when its value is non-null.
        LazyColumn(modifier = Modifier.fillMaxHeight()) {
            viewState.uiState.incorrectItemSpec?.let { incorrectItemSpec ->
                item {
                    FulfillmentItem(itemSpec = incorrectItemSpec)
                }
            }
            viewState.warningMessages.forEach { message ->
                item {
                    // Each warning is drawn in the detriment color with the remove icon; an empty
                    // list adds no rows.
                    val messageSpec = MessageSpec(message, MessageSpec.ColorStyle.Detriment, Icons.Remove)
                    Message(spec = messageSpec)
                }
            }
            item {
                Spacer(modifier = Modifier.height(Keyline))
            }
            // The auto flow orientation takes precedence; otherwise fall back to the manual scan orientation
            val shouldShowOrientation = pickToLightViewState.shouldShowOrientation(
                orientation = "p2l_auto_wrong_item"
            )
            // The same orientationId decides whether the coach mark shows and which orientation is
            // marked completed on dismiss. For example, if the auto orientation is no longer
            // pending, the id becomes "p2l_manual_wrong_item", and dismissing the coach mark
            // completes the manual orientation.
            val orientationId = if (shouldShowOrientation) {
                "p2l_auto_wrong_item"
            } else {
                "p2l_manual_wrong_item"
            }
            // The tooltip text is chosen by the same flag as the id, so the text always matches
            // the orientation it belongs to.
            val coachmarkText = if (shouldShowOrientation) {
                PickToLightR.string.pick_to_light_tooltip_text_select_item
            } else {
                PickToLightR.string.pick_to_light_tooltip_text_manual_flow
            }
            // Tapping the pick-to-light icon sends the ordered item's productId with
            // ItemFlowType.INCORRECT_ITEM, so the handler can tell this flow apart from others.
            viewState.orderedItem?.let { orderedItem ->
                item {
                    // The batch rank is passed as the item's identifier icon.
                    val batchRank = viewState.batchRank
                    FulfillmentItem(itemSpec = orderedItem.toFulfillmentItemSpec(
                        util = currencyUtil,
                        identifierIcon = batchRank,
                        trailingOption = FulfillmentItemSpec.TrailingOption.PickToLight(
                            PickToLightSpec(
                                iconState = pickToLightViewState.iconState(orderedItem.productId),
                                onIconClick = {
                                    pickToLightEventConsumer(
                                        PickToLightEvent.PickToLightClick(
                                            productId = orderedItem.productId,
                                            itemFlowType = ItemFlowType.INCORRECT_ITEM
                                        )
                                    )
                                },
                                coachMarkText = ResourceText(coachmarkText),
                                showCoachMark = pickToLightViewState.shouldShowOrientation(
                                    orientation = orientationId,
                                ),
                                onCoachMarkDismissed = {
                                    pickToLightEventConsumer(PickToLightEvent.MarkOrientationCompleted(orientationId))
                                },
                            )
                        )
                    ))
                }
            }
            // The product verification row appears only when the UI state supplies a row spec.
            viewState.uiState.productVerificationRow?.let { productVerificationRow ->
                item {
                    DsRow(spec = productVerificationRow)
                }
            }

            // The forcemark section, a spacer followed by an action row, is added only when
            // forcemarkButtonText is non-null.
            viewState.forcemarkButtonText?.let { forcemarkButtonText ->
                item {
                    Spacer(modifier = Modifier.height(Keyline))
                }
                item {
                    // Row holding a single action label that triggers the forcemark flow
                    val rowBuilder = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyEmphasized,
                        TextStyleSpec.BodyRegular,
                        ActionLabelStyle,
                    )
                    // The label takes the emphasized body style, overriding the builder's default.
                    val label = rowBuilder.label(
                        forcemarkButtonText,
                        style = TextStyleSpec.BodyEmphasized,
                    )
                    // Tapping the action sends ForcemarkClicked through the screen's main event
                    // consumer.
                    rowBuilder.action(
                        label,
                        { eventConsumer(WrongItemScanEvent.ForcemarkClicked) },
                        null
                    )
                    val rowSpec = rowBuilder.build("")

                    DsRow(spec = rowSpec)
                }
            }
        }
        (topNavViewState.alertSpec)?.let {
            // The alert is drawn inside the scaffold content after the list, only when the top nav
            // state holds an alertSpec.
            Alert(it)
        }
    }
}

/**
 * The caller shows this footer only once the ordered item has loaded, and every button sends its
 * event through eventConsumer.
 */
@Composable
private fun ButtonFooter(
    primaryButtonText: TextSpec,
    footerButton: FooterButton,
    eventConsumer: (WrongItemScanEvent) -> Unit,
) {
    Footer {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // REPLACEMENT adds a make-a-replacement button and REFUND adds a make-a-refund button.
            // Any other FooterButton value adds no secondary button, which leaves only the primary
            // button.
            if (footerButton == FooterButton.REPLACEMENT) {
                SecondaryButton(
                    text = ResourceText(R.string.make_a_replacement),
                    onClick = { eventConsumer(WrongItemScanEvent.MakeReplacementButtonClick) },
                    modifier = Modifier.padding(top = Keyline),
                )
            } else if (footerButton == FooterButton.REFUND) {
                SecondaryButton(
                    text = ResourceText(R.string.make_a_refund),
                    onClick = { eventConsumer(WrongItemScanEvent.RefundButtonClick) },
                    modifier = Modifier.padding(top = Keyline),
                )
            }
            // The primary button is always shown, and its text comes from state while its action
            // is fixed to ScanDifferentItemClick. Vertical padding keeps Keyline spacing both
            // below the secondary button and at the bottom of the footer.
            PrimaryButton(
                text = primaryButtonText,
                onClick = { eventConsumer(WrongItemScanEvent.ScanDifferentItemClick) },
                modifier = Modifier.padding(vertical = Keyline)
            )
        }
    }
}
