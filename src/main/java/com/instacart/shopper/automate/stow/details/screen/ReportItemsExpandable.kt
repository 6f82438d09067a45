package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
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

/**
 * Header row with an expand/collapse control; the per-item counters below it are composed only
 * while reportItems.isExpanded is true.
 */
@Composable
fun ReportItemsExpandable(
    eventConsumer: (StowDetailsEvent) -> Unit,
    reportItems: ReportItems
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
            leading(
                title = stringResource(id = R.string.stow_details_report_items),
                subtitle = stringResource(id = R.string.stow_details_report_items_description)
            )
            // The control's state is read from reportItems, so the row flips only after the
            // consumer emits new state with isExpanded changed.
            trailing(
                option = DsRowSpec.TrailingOption.ExpandCollapse(
                    null,
                    onExpandedChanged = {
                        // The event carries the current state; the consumer toggles it
                        eventConsumer(StowDetailsEvent.ReportItemsClick(reportItems.isExpanded))
                    },
                    isExpanded = reportItems.isExpanded
                )
            )
        }.let {
            DsRow(item = it.build(""))
        }

        // When collapsed, the counters are not composed at all rather than merely hidden.
        if (reportItems.isExpanded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Counters appear in list order; an empty list leaves an empty column under an
                // expanded header.
                reportItems.contents.forEach { reportItem ->
                    when (reportItem) {
                        is QuantityCounter.ReportItem.Common -> {
                            QuantityCounter(
                                eventConsumer = eventConsumer,
                                state = reportItem
                            )
                        }
                        is QuantityCounter.ReportItem.Other -> {
                            // Other tracks a list of itemIds rather than a single itemId, so it
                            // gets its own counter.
                            OtherQuantityCounter(
                                eventConsumer = eventConsumer,
                                state = reportItem
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Expanded, with one Common and one Other entry, so both counter variants render.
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
                        counterError = "Out of stock",
                        title = "Eggs",
                        subtitle = "title",
                        itemImageUrl = "",
                        selectedQuantity = 1,
                        hasSelectedQuantityReachedLimit = false,
                        isPlusEnabled = true,
                        isMinusEnabled = true,
                        itemId = "1"
                    ),
                    QuantityCounter.ReportItem.Other(
                        counterError = null,
                        title = "Other",
                        subtitle = "title",
                        selectedQuantity = 1,
                        hasSelectedQuantityReachedLimit = false,
                        isPlusEnabled = true,
                        isMinusEnabled = true,
                        itemIds = listOf("1")
                    )
                )
            )
        )
    }
}
