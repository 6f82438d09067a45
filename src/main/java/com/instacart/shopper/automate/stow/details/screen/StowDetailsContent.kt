/*
 * Lays out the stow details screen as one vertically scrolling column. It shows the stow quantity
 * counter, then the expiry date field, then the expandable report items section, with dividers
 * between them. All three children get the same eventConsumer, so each user action goes back
 * through one callback while viewState flows down. Beyond the scroll position, this composable
 * holds no state. Tapping the column asks the software keyboard to hide.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.automate.stow.details.ExpirationDate
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.ReportItems
import com.instacart.shopper.automate.stow.details.StowDetailsEvent
import com.instacart.shopper.automate.stow.details.StowDetailsViewState
import com.instacart.shopper.automate.stow.impl.R

@Composable
fun StowDetailsContent(
    eventConsumer: (StowDetailsEvent) -> Unit,
    viewState: StowDetailsViewState
) {
    // This is null when no keyboard controller is available, and the ?. call below then skips
    // hiding.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(rememberScrollState(), true)
            .clickable {
                keyboardController?.hide()
            },
    ) {
        // The order of these calls sets the on-screen order: counter, then date, then report
        // items.
        QuantityCounter(
            eventConsumer = eventConsumer,
            quantityCounter = viewState.stowQuantityCounter,
        )
        // A SubSection divider separates the counter from the date field, and a Section divider
        // separates the date field from the report items.
        Divider(spec = DividerSpec.SubSection(""))
        ExpiryDateField(eventConsumer = eventConsumer, date = viewState.expirationDate)
        Divider(spec = DividerSpec.Section(""))
        ReportItemsExpandable(eventConsumer = eventConsumer, reportItems = viewState.reportItems)
    }
}

/**
 * The preview keeps the report list expanded but empty, so only the report header appears below
 * the date field.
 */
@Preview
@Composable
fun StowDetailsContentPreview() {
    PreviewThemeShopper {
        StowDetailsContent(
            eventConsumer = {},
            viewState = StowDetailsViewState(
                expirationDate = ExpirationDate(
                    date = TextFieldValue("date"),
                    errorMessageRes = null
                ),
                stowQuantityCounter = QuantityCounter.Stow(
                    titleRes = R.string.stow_details_unit_stowed,
                    quantity = 1
                ),
                reportItems = ReportItems(
                    isExpanded = true,
                    contents = listOf()
                )
            )
        )
    }
}
