/*
 * Builds the wait-in-car screen from a `WaitInCarState.UiState` and a `TopNavViewState` inside a
 * `ShopperScaffold`. The title, loading and error state, footer button and modal sheet come from
 * the UI state, while the toolbar action and the optional alert come from the nav state. The body
 * is a `LazyColumn` filled, in order, by private `LazyListScope` extensions. The instructions and
 * order details are added only when the call button is enabled.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

@Composable
fun WaitInCarScaffold(
    viewState: WaitInCarState.UiState,
    topNavViewState: TopNavViewState,
) {
    // This one behavior object is given both to the top bar and to the scaffold's `nestedScroll`
    // modifier, so scrolling the list drives the bar's collapse; passing separate objects would
    // break that link.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                title = viewState.title,
                scrollBehavior = scrollBehavior,
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec()
            )
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        errorContentSpec = viewState.error,
        bottomBar = {
            ButtonFooter(buttonSpec = viewState.footerButton)
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Added every time, so the subtitle and call button show even when the button is
                // disabled.
                callSection(viewState)
                // When false, the list holds only the two call-section items.
                if (viewState.callButtonEnabled) {
                    callInstructions(viewState)
                    // Each instruction spec becomes its own row; an empty list leaves only the
                    // header.
                    viewState.instructionList.forEach { fieldSpec ->
                        callInstructionItem(fieldSpec)
                    }
                    // Each order adds two rows, so three orders add six items after the
                    // instructions.
                    viewState.orderList.forEach { it ->
                        orderDetails(it)
                    }
                }
            }
            topNavViewState.alertSpec?.let { alertSpec ->
                Alert(alertSpec)
            }
        }
    )
}

/**
 * Adds two items: the subtitle text, then the call-store button.
 */
private fun LazyListScope.callSection(
    state: WaitInCarState.UiState,
) {
    item {
        // `padding(Keyline, 8.dp)` puts `Keyline` on the left and right and 8dp on the top and
        // bottom.
        Text(
            modifier = Modifier.padding(Keyline, 8.dp),
            text = state.subtitle,
            style = TextStyleSpec.BodyRegular
        )
    }
    // The button is shown disabled rather than removed when `callButtonEnabled` is false.
    item {
        SecondaryButton(
            text = state.callStoreButtonTextSpec,
            enabled = state.callButtonEnabled,
            onClick = state.callOnClick,
        )
    }
}

/**
 * The 16dp top padding separates the instruction header from the call button above it.
 */
private fun LazyListScope.callInstructions(
    state: WaitInCarState.UiState
) {
    item {
        Text(
            text = state.instructionHeaderTextSpec,
            style = TextStyleSpec.BodyRegular,
            modifier = Modifier.padding(start = Keyline, end = Keyline, top = 16.dp)
        )
    }
}

/**
 * The 4dp bottom padding spaces consecutive instruction lines.
 */
private fun LazyListScope.callInstructionItem(fieldSpec: RichTextSpec) {
    item {
        Text(
            text = fieldSpec,
            style = TextStyleSpec.BodyRegular,
            modifier = Modifier.padding(start = Keyline, end = Keyline, bottom = 4.dp)
        )
    }
}

/**
 * Text is inset by twice the `Keyline` to sit under the instructions. The title's 12dp top padding
 * plus the previous subtitle's 12dp bottom padding gives a 24dp gap between orders.
 */
private fun LazyListScope.orderDetails(spec: WaitInCarState.UiState.OrderDetailSpecs) {
    item {
        Text(
            text = spec.title,
            style = TextStyleSpec.BodyRegular,
            modifier = Modifier.padding(
                start = Keyline * 2,
                end = Keyline * 2,
                top = 12.dp,
            )
        )
    }
    item {
        Text(
            text = spec.subtitle,
            style = TextStyleSpec.BodyRegular,
            modifier = Modifier.padding(
                start = Keyline * 2,
                end = Keyline * 2,
                bottom = 12.dp
            )
        )
    }
}

@Composable
fun PreviewWaitInCar() = PreviewThemeShopper {

}
