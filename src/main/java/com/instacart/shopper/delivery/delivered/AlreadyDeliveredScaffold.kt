/*
 * Renders the already-delivered screen as a scaffold with a collapsing top bar, an error alert
 * while the state holds a throwable, and a single primary footer button, with an empty content
 * slot. Both system back and the footer button send FinishFlow, and dismissing the alert sends
 * DismissAlert. The screen therefore makes no decisions itself: every user action becomes an event
 * for the consumer to handle.
 */
package com.instacart.shopper.delivery.delivered

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.delivered.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun AlreadyDeliveredScaffold(
    viewState: AlreadyDeliveredState,
    eventConsumer: (AlreadyDeliveredEvent) -> Unit,
    topNavViewState: TopNavViewState
) {
    // Back is routed to the same FinishFlow event as the footer button, so both ways of leaving go
    // through one code path.
    BackHandler {
        eventConsumer(AlreadyDeliveredEvent.FinishFlow())
    }

    // One scroll behavior instance feeds both the nestedScroll modifier and the top nav, which
    // ties content scrolling to the bar collapsing.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    val modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    // Null when there is no throwable, so no alert is drawn; the alert's dismiss callback sends
    // DismissAlert, which clears the throwable.
    val errorSpec = viewState.throwable?.toErrorSpec { eventConsumer(AlreadyDeliveredEvent.DismissAlert()) }

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(title = ResourceText(R.string.dd_title),
                navigationIcon = NavigationIconSpec.close(),
                scrollBehavior = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        errorContentSpec = errorSpec,
        bottomBar = {
            ButtonFooter(buttonSpec = ButtonSpec(text = ResourceText(R.string.dd_btn_primary),
                onClick = { eventConsumer(AlreadyDeliveredEvent.FinishFlow()) },
                type = ButtonType.Primary))
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        modifier = modifier,
    ) {

    }

}
