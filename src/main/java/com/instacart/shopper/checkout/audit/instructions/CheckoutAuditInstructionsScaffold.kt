/*
 * Builds the checkout audit instructions screen from a CheckoutAuditInstructionsState and a
 * TopNavViewState. The screen has a scaffold with loading and error handling, a top bar, a
 * scrolling list of instruction titles and images, an optional alert, and a countdown footer
 * button. One scroll behavior is shared by the scaffold's nested scroll modifier and the top bar,
 * so list scrolling reaches the bar. The footer is split into TimerButton, which leaves the bottom
 * bar empty when the state has no footer button.
 */
package com.instacart.shopper.checkout.audit.instructions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.toolbar.compose.TopNavViewState

@OptIn(
    ExperimentalMaterial3Api::class,
)
@Composable
fun CheckoutAuditInstructionsScaffold(
    viewState: CheckoutAuditInstructionsState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior object goes into the scaffold modifier and the top bar, so both take part
    // in the same nested scroll.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    // The loading flag and error spec are passed through from the view state unchanged, and the
    // top bar actions come from the separate top nav state.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.title,
                scrollBehavior = scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            TimerButton(viewState)
        }
    ) {
        // Each instruction adds two items, its title and then its image, so three instructions
        // give six items; without keys, items are identified by position.
        LazyColumn(modifier = Modifier) {
            viewState.instructions.forEach {
                item {
                    Text(
                        text = it.title,
                        style = TextStyleSpec.BodyRegular,
                        color = ColorSpec.SystemGrayscale80.value(),
                        modifier = Modifier
                            .padding(
                                horizontal = Keyline,
                                vertical = Keyline,
                            )
                    )
                }
                // Padding comes before clip in the modifier chain, so the 12dp rounded corners
                // apply to the image area inside the horizontal keyline padding, at a fixed 189dp
                // height.
                item {
                    ContentBox(
                        contentSlot = it.image,
                        modifier = Modifier.fillMaxWidth(1f)
                            .height(189.dp)
                            .padding(horizontal = Keyline)
                            .clip(
                                RoundedCornerShape(
                                    12.dp
                                )
                            )
                    )
                }
            }
        }
        // The alert is composed after the list inside the content slot, and only when the top nav
        // state holds a non-null alert spec.
        topNavViewState.alertSpec?.let { spec ->
            Alert(spec)
        }
    }
}

/**
 * Renders the countdown footer for the bottom bar slot.
 */
@Composable
private fun TimerButton(
    viewState: CheckoutAuditInstructionsState,
) {
    // A null footer button returns early, so the bottom bar draws nothing.
    val footer = viewState.footerButton ?: return

    Footer {
        // The countdown fills from start to end over the footer's timer duration, while
        // clickability follows canContinue from the state and loading is fixed to false.
        CountdownButton(
            spec = CountdownButtonSpec(
                text = footer.title,
                duration = footer.timerDuration,
                direction = Direction.START_TO_END,
                isLoading = false,
                isClickEnabled = viewState.canContinue,
                buttonColors = CountdownButtonSpec.ButtonColors(
                    ColorSpec.BrandPrimaryRegular,
                    ColorSpec.SystemGrayscale30
                ),
                buttonSize = ButtonSize.Regular,
                onClick = footer.onClick,
            ),
            modifier = Modifier.padding(Keyline).fillMaxWidth(1f)
        )
    }
}


@Preview
@Composable
private fun PreviewCheckoutAuditInstructions() = PreviewThemeShopper {
}
