/*
 * Builds the item details screen by placing the item content inside a shopper scaffold that
 * supplies the top navigation bar, loading and error states, and sheet hosting. Data comes in
 * through four view states, and user actions go out through two callbacks: one for item details
 * events and one for pick-to-light events. Both the host screen and the unfound flow can supply a
 * modal sheet delegate. The host delegate takes precedence, and an error is logged when both are
 * present.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun ItemDetailsScaffold(
    viewState: ItemDetailsViewState,
    pickToLightState: PickToLightViewState,
    topNavViewState: TopNavViewState,
    navigationViewState: NavigationViewState,
    onEvent: (ItemDetailsEvent) -> Unit,
    onPickToLightEvent: (PickToLightEvent) -> Unit,
) {
    // The same pinned scroll behavior object goes to the top bar and to the nested scroll
    // modifier, so content scrolling drives that bar's state.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val hostSheetDelegate = viewState.sheetDelegate
    val unfoundFlowSheetDelegate = navigationViewState.sheetDelegate
    // The error is logged only when both delegates are non-null, and the screen still renders
    // using the host delegate.
    if (hostSheetDelegate != null && unfoundFlowSheetDelegate != null) {
        // Log through the code owner's team logger when one is assigned
        val team: Team? = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("UnfoundFlow")
            .e("Both host screen sheet delegate and unfound flow sheet delegate are non-null, using host screen delegate")
    }

    // The modal sheet uses the unfound flow delegate only when the host delegate is null. The
    // bottom sheet always comes from the navigation state.
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                null,
                navigationIcon = IconButtonSpec.up(),
                pinnedContent = viewState.pinnedContentSpec?.let { pinnedContent ->
                    {
                        // The pinned slot gets a composable lambda only when pinnedContentSpec is
                        // non-null. Otherwise null is passed and no pinned icon shows.
                        IdentifierIcon(
                            pinnedContent.badgeIdentifierIcon,
                            IconSize.Large,
                            null
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        modalSheetDelegate = hostSheetDelegate ?: navigationViewState.sheetDelegate,
        shopperBottomSheetDelegate = navigationViewState.bottomSheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // Both callbacks are passed through unchanged, so events from the body reach the caller's
        // handlers directly.
        ItemDetailsContent(viewState, pickToLightState, onEvent, onPickToLightEvent)
    }
}
