/*
 * Renders the report items section of the stow details screen: a header row with an
 * expand/collapse control and, below it, one counter for each entry in the report items list. The
 * composable keeps no state of its own. Expansion is read from reportItems.isExpanded, and a
 * toggle is only requested by sending an event through eventConsumer, so the section changes only
 * after the caller supplies new state. Common entries and Other entries go to different counter
 * composables, and both get the same eventConsumer, so their events reach one handler.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.ReportItems
import com.instacart.shopper.automate.stow.details.StowDetailsEvent
import com.instacart.shopper.automate.stow.impl.R
import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem

@Composable
fun ReportItemsExpandable(
    eventConsumer: (StowDetailsEvent) -> Unit,
    reportItems: ReportItems
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The builder takes the emphasized style first and two regular styles after it. The
        // header's title and description are set through leading, and the expand control through
        // trailing.
        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
            leading(
                label = stringResource(id = R.string.stow_details_report_items),
                remaining = stringResource(id = R.string.stow_details_report_items_description),
                leadingOption = null
            )
            // The control's isExpanded and the value the event sends both read the same
            // reportItems, so the state that is drawn and the state that is reported match within
            // one composition.
            trailing(
                option = DsRowSpec.TrailingOption.ExpandCollapse(
                    contentDescription = null,
                    onExpandedChanged = {
                        // The event carries the current state; the consumer toggles it
                        eventConsumer(StowDetailsEvent.ReportItemsClick(reportItems.isExpanded))
                    },
                    isExpanded = reportItems.isExpanded
                )
            )
        }.let {
            DsRow(spec = it.build(""))
        }

        // While collapsed, nothing below the header is composed, so a list of any length shows
        // only the header row. An expanded but empty list also shows just the header.
        if (reportItems.isExpanded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Entries appear in list order, and duplicate entries are drawn as separate
                // counters.
                reportItems.contents.forEach { reportItem ->
                    when (reportItem) {
                        is QuantityCounter.ReportItem.Common -> {
                            QuantityCounter(
                                eventConsumer = eventConsumer,
                                quantityCounter = reportItem
                            )
                        }
                        is QuantityCounter.ReportItem.Other -> {
                            // Other carries a typed explanation, so it gets its own counter.
                            OtherQuantityCounter(
                                eventConsumer = eventConsumer,
                                other = reportItem
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews the expanded state with one Common entry and one Other entry, so both branches of the
 * when render.
 */
@Preview
@Composable
fun ReportItemsExpandablePreview() {
    PreviewThemeShopper {
        ReportItemsExpandable(
            eventConsumer = {},
            reportItems = ReportItems(
                isExpanded = true,
                contents = listOf(
                    QuantityCounter.ReportItem.Common(
                        title = "Eggs",
                        quantity = 1,
                        damageType = DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN
                    ),
                    QuantityCounter.ReportItem.Other(
                        title = "Other",
                        quantity = 1,
                        explanation = TextFieldValue()
                    )
                )
            )
        )
    }
}
