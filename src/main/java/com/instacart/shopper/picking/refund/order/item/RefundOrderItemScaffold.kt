/*
 * Builds the refund-order-item screen on ShopperScaffold: a top bar with a close icon and trailing
 * actions, a scrolling list with a title, a description and an optional item card, and a footer
 * that slides in once loading ends. One modal sheet delegate is picked from the screen state and
 * the navigation state, and an error is logged when both are set. The body and the footer both
 * read uiState.uiContent and draw nothing when it is null. An alert from the top navigation state
 * is drawn after the body.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageView
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun RefundOrderItemScaffold(
    uiState: RefundOrderItemUiState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState
) {
    // The same scroll behavior goes into the nested-scroll modifier and into the top bar's
    // customScrim, so that scrolling inside the content is passed on to the bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val toolbarModifier = Modifier.nestedScroll(scrollBehavior)
    val loadingSpec = uiState.isLoading.toLoadingSpec()

    val flowLevelSheetDelegate = navigationViewState.sheetDelegate
    val screenLevelSheetDelegate = uiState.sheetDelegate

    // A conflict is only logged here and does not stop the screen from rendering; which delegate
    // wins is decided below.
    if (screenLevelSheetDelegate != null && flowLevelSheetDelegate != null) {
        // Use the code owner's team logger when one is registered, otherwise the default logger
        val team: Team? = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("UnfoundFlow")
            .e("Both host screen sheet delegate and unfound flow sheet delegate are non-null, using host screen delegate")
    }

    // The screen-level delegate wins when both are set, the flow-level one is the fallback, and
    // the scaffold gets null when neither exists.
    val sheetDelegate = screenLevelSheetDelegate ?: flowLevelSheetDelegate

    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                null,
                navigationIcon = NavigationIconSpec.close(),
                customScrim = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        modifier = toolbarModifier,
        content = {
            RefundOrderItemContent(
                uiState = uiState
            )

            topNavViewState.alertSpec?.let { Alert(it) }
        },
        loadingSpec = loadingSpec,
        errorContentSpec = uiState.errorContentSpec,
        bottomBar = {
            SlideUpAnimatedContent(uiState.isLoading) { isLoading ->
                // The footer is only shown once loading has finished
                if (!isLoading) {
                    // uiContent may still be null here; the footer itself returns early in that
                    // case.
                    RefundOrderItemFooter(uiState.uiContent)
                }
            }
        },
        modalSheetDelegate = sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    )
}

@Composable
private fun RefundOrderItemFooter(content: RefundOrderItemUiContent?) {
    // With no content the Footer wrapper is skipped entirely, so no empty footer bar appears.
    val uiContent = content ?: return
    Footer {
        // Children stack top to bottom as warning, centred text, then buttons, with 12dp between
        // each pair that is present. When all four parts are null, the Footer is still drawn with
        // an empty column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Keyline),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            uiContent.footerWarningMessageSpec?.let {
                PickingItemWarningMessageView(it)
            }

            // The rating protection text is stretched to full width so that TextAlign.Center
            // centres it across the footer and not within its own measured width.
            uiContent.ratingProtectionTextSpec?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }

            // Each button is optional, so the footer can show zero, one or two buttons, always in
            // this order.
            uiContent.firstButton?.let { Button(it) }
            uiContent.secondButton?.let { Button(it) }
        }
    }
}

@Composable
private fun RefundOrderItemContent(uiState: RefundOrderItemUiState) {
    // Without content the list is not composed at all, so nothing is drawn in the scaffold's
    // content area apart from any alert.
    val uiContent = uiState.uiContent ?: return
    LazyColumn(
        modifier = Modifier, content = {
            val title = uiContent.title
            item {
                // The title gets the standard keyline on both sides and on top, so it starts one
                // keyline below the top bar.
                Text(
                    modifier = Modifier.padding(
                        start = Keyline,
                        end = Keyline,
                        top = Keyline,
                    ),
                    text = title,
                    style = TextStyleSpec.Title,
                    color = ColorSpec.SystemGrayscale80.value()
                )
            }
            val description = uiContent.description
            item {
                // Only 5dp of top padding keeps the description close under the title, which has
                // no bottom padding of its own.
                Text(
                    modifier = Modifier.padding(
                        start = Keyline,
                        end = Keyline,
                        top = 5.dp
                    ),
                    text = description,
                    style = TextStyleSpec.BodyRegular,
                    color = ColorSpec.SystemGrayscale60.value()
                )
            }
            uiContent.itemSpec?.let { spec ->
                item {
                    // This item is added only when itemSpec is non-null, so the list holds either
                    // two items or three.
                    ItemAlternativeCard(
                        spec = spec,
                    )
                }
            }
        }
    )
}
