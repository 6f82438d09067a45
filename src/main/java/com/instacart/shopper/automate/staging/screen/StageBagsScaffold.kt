/*
 * Builds the stage bags screen from one StageBagsState: a top bar, the staging content, a bottom
 * bar and, when the state holds modal error details, a sheet. Every button and sheet action sends
 * StageBagsEvent values through eventConsumer, so the caller's handler decides what happens next.
 * The loading indicator follows isLoadingOtherBags.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.automate.staging.ModalErrorDetails
import com.instacart.shopper.automate.staging.StageBagsEvent
import com.instacart.shopper.automate.staging.StageBagsState
import com.instacart.shopper.automate.staging.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate

/**
 * The stage bags screen: title bar, the staging content, the complete-batch slider as footer and,
 * while the state holds one, the error or remove-confirmation sheet.
 */
@Composable
fun StageBagsScaffold(
    state: StageBagsState,
    eventConsumer: (StageBagsEvent) -> Unit,
) {
    // Null when the state has no modal details, so no sheet is shown. InvalidCode and
    // AlreadyScanned carry string resource ids and are read with ResourceText. BagScanningError
    // carries ready strings, so it uses ValueText. All three are turned into the same information
    // sheet.
    val modalSheet: SheetDelegate? = state.modalErrorDetails?.let { details ->
        when (details) {
            is ModalErrorDetails.InvalidCode -> createInformationSheetSpec(
                ResourceText(details.titleRes),
                ResourceText(details.descriptionRes),
                ResourceText(details.buttonTextRes),
                eventConsumer,
            )
            is ModalErrorDetails.AlreadyScanned -> createInformationSheetSpec(
                ResourceText(details.titleRes),
                ResourceText(details.descriptionRes),
                ResourceText(details.buttonTextRes),
                eventConsumer,
            )
            is ModalErrorDetails.BagScanningError -> createInformationSheetSpec(
                ValueText(details.title),
                ValueText(details.description),
                ValueText(details.buttonText),
                eventConsumer,
            )
            // Cancel only hides the sheet; the detrimental button removes the location.
            is ModalErrorDetails.RemoveStagedBagConfirmation -> SheetSpec.StandardSheet.ConfirmationSheet(
                ResourceText(details.titleRes),
                ResourceText(details.descriptionRes),
                SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
                    SheetSpec.Button(text = ResourceText(details.buttonTextRes), onClick = ConfirmationCloseAction(eventConsumer), loading = false),
                    SheetSpec.Button(text = ResourceText(details.detrimentalButtonTextRes), onClick = ConfirmationRemoveAction(eventConsumer, details), loading = false),
                ),
                ConfirmationDismissAction(eventConsumer),
            )
        }.toSheetDelegate()
    }

    // The sheet delegate, loading spec and bottom bar all come from the same state, so they redraw
    // together when it changes. BottomBar gets the consumer so its actions send events.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                title = ResourceText(R.string.is_stage_bags_title),
                navigationIcon = NavigationIconSpec.up(NavigationIconSpec.ClickOption.InvokeOnBackPressed),
            )
        },
        loadingSpec = state.isLoadingOtherBags.toLoadingSpec(),
        modalSheetDelegate = modalSheet,
        bottomBar = {
            BottomBar(eventConsumer = eventConsumer, viewState = state)
        },
    ) {
        // The content fills the space the scaffold leaves between the top bar and the bottom bar.
        StageBagsContent(
            viewState = state,
            modifier = Modifier.fillMaxSize(),
            eventConsumer = eventConsumer,
        )
    }
}
