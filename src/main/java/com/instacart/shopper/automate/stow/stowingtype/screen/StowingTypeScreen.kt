/*
 * Renders a screen that lists stow types as radio rows and reports every user action as a
 * StowingTypeEvent through a consumer supplied by the caller. StowingTypeScaffold builds the top
 * bar, the loading indicator, the submit footer and a lazy list, and hands each list entry to
 * StowingTypeRow. The screen keeps no state of its own. The checked row, both titles and the
 * loading flag all come from viewState, so a tap only shows up after the owner handles the event
 * and passes back a new state.
 */
package com.instacart.shopper.automate.stow.stowingtype.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.rows.SelectionRow
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.automate.stow.stowingtype.StowType
import com.instacart.shopper.automate.stow.stowingtype.StowingTypeEvent
import com.instacart.shopper.automate.stow.stowingtype.StowingTypeState
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec

@Composable
fun StowingTypeScaffold(
    eventConsumer: (StowingTypeEvent) -> Unit,
    viewState: StowingTypeState,
) {
    // The close icon only emits CloseClicked and leaves any navigation to whoever consumes the
    // event.
    val onCloseClicked = NavigationIconSpec.ClickOption.OnClick {
        eventConsumer(StowingTypeEvent.CloseClicked())
    }
    val scrollBehavior: TopNavigationScrollBehavior = TopNavigationScrollBehavior.pinned()
    // The submit button is enabled only when at least one stow type is checked. For example, if
    // every type is unchecked, or stowTypes is empty, any returns false and the button stays
    // disabled, so Submit cannot be sent without a selection.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                ValueText(viewState.screenTitle),
                NavigationIconSpec.close(onCloseClicked),
                scrollBehavior
            )
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        bottomBar = {
            ButtonFooter(
                ButtonSpec(
                    text = ValueText(viewState.submitButtonTitle),
                    enabled = viewState.stowTypes.any { it.isChecked },
                    onClick = { eventConsumer(StowingTypeEvent.Submit()) },
                    type = ButtonType.Primary
                )
            )
        },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn {
            // No key is passed to items, so Compose tracks rows by their position in stowTypes and
            // not by their key.
            items(viewState.stowTypes) { stowType ->
                StowingTypeRow(eventConsumer, stowType)
            }
        }
    }
}

/**
 * One stow type with its description; selecting it sends its key.
 */
@Composable
private fun StowingTypeRow(eventConsumer: (StowingTypeEvent) -> Unit, stowType: StowType) {
    SelectionRow(
        spec = SelectionRowSpec.Radio {
            leading {
                label = label {
                    text = stowType.name
                }
                // The description is optional. When it is null, label2 is never set and the row
                // shows only the name.
                stowType.description?.let {
                    label2 = richLabel {
                        text = ValueText(it)
                    }
                }
                // The radio's selected state is read straight from isChecked. Tapping a row does
                // not change it locally, so the radio flips only once the new state arrives.
                radio.apply {
                    selected = stowType.isChecked
                    onSelected = { eventConsumer(StowingTypeEvent.TypeSelected(stowType.key)) }
                }
            }
        }
    )
}

@Preview
@Composable
private fun StowingTypeScaffoldPreview() {
    PreviewThemeShopper {
        // The preview passes five stow types that are all unchecked, so the footer button shows in
        // its disabled state. The empty consumer means taps have no effect here.
        StowingTypeScaffold(
            eventConsumer = {},
            viewState = StowingTypeState(
                stowTypes = listOf(
                    StowType(
                        name = "Decant",
                        description = "Transferred product from its original container into a secondary container.",
                        isChecked = false,
                        key = "DECANT",
                    ),
                    StowType(
                        name = "Sealed",
                        description = "Perishable products that are encrusted or molded on the surface and sealed.",
                        isChecked = false,
                        key = "SEALED",
                    ),
                    StowType(
                        name = "Pushed",
                        description = "Perishable products that are not encrusted or molded or expired.",
                        isChecked = false,
                        key = "PUSHED",
                    ),
                    StowType(
                        name = "Damaged",
                        description = "Fresh, refrigerated, or frozen products that are taped, leaking, or bulging.",
                        isChecked = false,
                        key = "DAMAGED",
                    ),
                    StowType(
                        name = "Spoiled near expiry",
                        description = "Fresh, frozen, or refrigerated products that are near expiration.",
                        isChecked = false,
                        key = "SPOILED_NEAR_EXPIRY",
                    ),
                ),
                screenTitle = "Where are you stowing this item/product?",
                submitButtonTitle = "Got it"
            )
        )
    }
}
