/*
 * Builds the specific-replacement screen from a SpecificReplacementUiState inside ShopperScaffold.
 * The screen has a pinned top bar titled from the body spec, a scrolling body with the description
 * and the item card, an optional alert, and a footer that slides in once loading ends. One modal
 * sheet delegate is chosen from the UI state and the navigation state, and the case where both are
 * set is logged. BottomContent and RatingsProtectionText draw nothing for a null spec, so absent
 * parts of the body spec just drop out.
 */
package com.instacart.shopper.picking.specific.replacement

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
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.ui.components.ItemAlternativeCard
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun SpecificReplacementScaffold(
    uiState: SpecificReplacementUiState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState
) {
    // One scroll behavior object goes both to the top bar and to the nestedScroll modifier, so
    // scrolling in the body is reported to that same bar.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val bodyContentSpec = uiState.bodyContentSpec
    val modifier = Modifier.nestedScroll(scrollBehavior)
    val errorContentSpec = uiState.errorContentSpec
    // The same isLoading flag also drives the footer animation below, so the loading state and the
    // hidden footer stay in step.
    val loadingSpec = uiState.isLoading.toLoadingSpec()

    val screenSheetDelegate = navigationViewState.sheetDelegate
    val unfoundFlowSheetDelegate = uiState.modalSheetDelegate

    // Logs only when both delegates are non-null; with one or none there is nothing to report.
    if (unfoundFlowSheetDelegate != null && screenSheetDelegate != null) {
        // Team-owned logger when a code owner is set, the default one otherwise
        val team = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
        // The team must have an entry in teamTimberLoggers, since a missing entry makes !! throw a
        // NullPointerException.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger
            .tag("UnfoundFlow")
            .e("Both host screen sheet delegate and unfound flow sheet delegate are non-null, using host screen delegate")
    }

    // The UI state's delegate wins whenever it is non-null, the navigation state's delegate is the
    // fallback, and with both null the scaffold gets null.
    val sheetDelegate = unfoundFlowSheetDelegate ?: screenSheetDelegate

    val edgeToEdgeSpec = EdgeToEdgeSpec()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = bodyContentSpec?.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        bottomBar = {
            SlideUpAnimatedContent(uiState.isLoading) { isLoading ->
                if (!isLoading) {
                    BottomContent(uiState.bodyContentSpec)
                }
            }
        },
        modifier = modifier,
        loadingSpec = loadingSpec,
        errorContentSpec = errorContentSpec,
        modalSheetDelegate = sheetDelegate,
        edgeToEdgeSpec = edgeToEdgeSpec,
        content = {
            if (bodyContentSpec != null) {
                // Items are added only for non-null parts, description first and then the card, so
                // a body spec with neither gives an empty list.
                LazyColumn {
                    val description = bodyContentSpec.description
                    if (description != null) {
                        item {
                            Text(
                                spec = description,
                                modifier = Modifier
                                    .padding(
                                        start = Keyline,
                                        top = 4.dp,
                                        end = Keyline
                                    )
                            )
                        }
                    }

                    val itemSpec = bodyContentSpec.itemSpec
                    if (itemSpec != null) {
                        item {
                            ItemAlternativeCard(itemSpec)
                        }
                    }
                }
            }

            val alertSpec = topNavViewState.alertSpec
            if (alertSpec != null) {
                // The alert is composed after the list in the same content slot and only when the
                // top nav state carries one.
                Alert(alertSpec)
            }
        }
    )
}

@Composable
private fun BottomContent(
    spec: BodyContentSpec?
) {
    // A null spec returns before Footer, so no empty footer container is drawn.
    if (spec == null) return

    Footer {
        // The fixed order is rating text, then the footer button, then the other-options button,
        // with 12dp between them. A missing spec is skipped, and spacedBy adds no gap for a child
        // that is absent.
        Column(
            modifier = Modifier.padding(Keyline),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            spec.ratingProtectionTextSpec?.also { RatingsProtectionText(it) }
            spec.footerButtonSpec?.also { Button(it) }
            spec.otherOptionsButtonSpec?.also { Button(it) }
        }
    }
}

@Composable
private fun RatingsProtectionText(
    spec: RichTextSpec?
) {
    if (spec == null) return

    // The rating-protection text fills the column width and is capped at three lines.
    Text(
        text = spec,
        maxLines = 3,
        modifier = Modifier.fillMaxWidth(),
    )
}
