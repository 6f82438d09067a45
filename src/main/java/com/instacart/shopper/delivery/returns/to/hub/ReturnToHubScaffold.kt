/*
 * Builds the return-to-hub screen as a Compose scaffold with a collapsing top bar, an error alert,
 * a footer button and the instructions body. It reads only what it needs from ReturnToHubState and
 * TopNavViewState. Every user action goes out through eventConsumer as a ReturnToHubEvent.
 * InstructionRow draws one text row led by an approved icon.
 */
package com.instacart.shopper.delivery.returns.to.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivery.returns.to.hub.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
internal fun ReturnToHubScaffold(
    viewState: ReturnToHubState,
    eventConsumer: (ReturnToHubEvent) -> Unit,
    topNavViewState: TopNavViewState
) {
    // One scroll behavior object is passed both to the top bar and to the nested-scroll modifier,
    // so the bar collapses in step with how far the body has scrolled.
    val topAppBarState = TopNavigationScrollBehavior.collapsing()

    // The scaffold needs this connection to forward body scroll deltas to the top bar; without it
    // the bar stays expanded.
    val modifier = Modifier.nestedScroll(topAppBarState.nestedScrollConnection)

    ShopperScaffold(
        modifier = modifier,
        topBar = {
            ShopperTopNavigationBase(
                title = ResourceText(R.string.return_to_hub_title),
                scrollBehavior = topAppBarState,
                navigationIcon = IconButtonSpec.close(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        errorContentSpec = viewState.throwable?.toErrorSpec {
            // When throwable is null no error spec is built and no alert shows; dismissing a shown
            // alert emits DismissAlert.
            eventConsumer(ReturnToHubEvent.DismissAlert)
        },
        bottomBar = {
            ButtonFooter(
                buttonSpec = ButtonSpec(
                    text = ResourceText(R.string.return_to_hub_complete_batch),
                    onClick = { eventConsumer(ReturnToHubEvent.CompleteBatchClicked) },
                    type = ButtonType.Secondary
                )
            )
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        ReturnToHubInstructions()
    }
}

@Composable
internal fun InstructionRow(text: TextSpec) {
    ContentRow(
        spec = ContentRowSpec {
            leading {
                // Each row leads with the same approved icon, and the caller's text is its rich
                // label.
                option = icon(Icons.Approved)
                label = richLabel { this.text = text }
            }
        }
    )
}
