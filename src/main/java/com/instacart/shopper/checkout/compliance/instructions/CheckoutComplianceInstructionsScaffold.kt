package com.instacart.shopper.checkout.compliance.instructions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.ButtonSize
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.button.CountdownButton
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
internal fun CheckoutComplianceInstructionsScaffold(
    state: CheckoutComplianceInstructionsState,
    topNavViewState: TopNavViewState,
) {
    val topNavigationBehavior = TopNavigationScrollBehavior.pinned()
    // The same pinned behavior goes to the top bar and, through this nested-scroll modifier, to
    // the scaffold, so scrolling the content leaves the bar in place.
    val pinnedTopNavScrollConnection = Modifier.nestedScroll(topNavigationBehavior.nestedScrollConnection)
    ShopperScaffold(topBar = {
        ShopperTopNavigationBase(title = state.title,
            scrollBehavior = topNavigationBehavior,
            navigationIcon = backIcon(null),
            trailingActions = topNavViewState.clickableIconSpec.toTrailingActionSpec())
    },
        modifier = pinnedTopNavScrollConnection,
        loadingState = state.isLoading.toLoadingSpec(),
        errorState = state.errorContentSpec,
        actionLayout = { TimerButton(state) },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn(modifier = Modifier) {
                // Each instruction adds two lazy items in order: its title, then its image. An
                // empty list leaves the column blank while the top bar and footer still show.
                state.instructions.forEach { instruction ->
                    item { SectionTitle(SectionTitleSpec { label = richLabel { text = instruction.title } }, Modifier.padding(vertical = Keyline)) }
                    // Padding comes before clip, so the 12dp rounded corners fall on the inset
                    // image rather than on the full-width box. Every image is forced to 140dp tall
                    // whatever its source size.
                    item { ContentBox(instruction.image, Modifier
                        .fillMaxWidth()
                        .height(140.dp)
                        .padding(horizontal = Keyline)
                        .clip(RoundedCornerShape(12.dp))) }
                }
            }
            topNavViewState.alertSpec?.let { alertSpec -> Alert(alertSpec) }
        })
}

@Composable
private fun TimerButton(state: CheckoutComplianceInstructionsState) {
    // With no footer button in state, the whole footer is left out rather than shown disabled.
    state.footerButton?.let { buttonSpec ->
        Footer {
            val button = buttonSpec
            // The button stays disabled while canContinue is false.
            CountdownButton(spec = CountdownButtonSpec(
                text = button.title,
                duration = button.timerDuration,
                direction = Direction.START_TO_END,
                false,
                isClickEnabled = state.canContinue,
                buttonColors = CountdownButtonSpec.ButtonColors.Default.copy(
                    background = ColorSpec.BrandPrimaryRegular,
                    loadingBackground = ColorSpec.SystemGrayscale30,
                ),
                buttonSize = ButtonSize.Regular,
                onClick = buttonSpec.onClick,
            ),
                modifier = Modifier
                    .padding(Keyline)
                    .fillMaxWidth())
        }
    }
}
