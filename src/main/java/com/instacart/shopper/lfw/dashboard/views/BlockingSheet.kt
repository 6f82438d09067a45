/*
 * Draws a blocking sheet as a top-aligned column of design-system rows. The first row is a header
 * with the sheet title in emphasized text, followed by the subtitle if there is one. Below it
 * comes one clickable row for each action. Clicking an action row sends a ClickBlockingStep
 * through the events callback, and nothing else in the composable holds state. A preview shows a
 * sample sheet in the shopper theme.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.lfw.LfwBlockingSheet
import com.instacart.shopper.lfw.LfwLiveSignals
import com.instacart.shopper.lfw.dashboard.ClickBlockingStep
import com.instacart.shopper.lfw.dashboard.LfwDashboardEvent

@Composable
fun BlockingSheet(
    sheet: LfwBlockingSheet,
    events: (LfwDashboardEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row fills the first leading slot with the title and the second with the
        // subtitle, or null when the subtitle is missing; the third slot stays empty. The header
        // row has no click option.
        DsRow(
            RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                leading(
                    RowBuilder.Label(
                        text = sheet.title.toTextSpec(),
                        style = TextStyleSpec.BodyEmphasized
                    ),
                    sheet.subtitle?.let { RowBuilder.Label(it.toTextSpec()) },
                    null
                )
            }.build("")
        )
        // Rows follow the order of the action list. An empty list leaves only the header row. Each
        // title uses the brand primary color, which sets it apart from the header.
        sheet.actions.forEach { action ->
            DsRow(
                RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                    // The click handler builds a new LfwBlockingSheet rather than passing the
                    // original. The new sheet keeps the title, subtitle and
                    // liveSignalsVisibilityLevel unchanged, so the receiver sees the same sheet
                    // except that its action list holds only the clicked action.
                    leading(
                        RowBuilder.Label(
                            text = action.title.toTextSpec(),
                            style = TextStyleSpec.BodyEmphasized,
                            color = ColorSpec.BrandPrimaryRegular
                        ),
                        DsRowSpec.LeadingOption.Clickable(
                            onClick = {
                                // The sheet is sent narrowed down to the clicked action only.
                                events(
                                    ClickBlockingStep(
                                        action.action,
                                        LfwBlockingSheet(
                                            sheet.title,
                                            sheet.subtitle,
                                            listOf(action),
                                            sheet.liveSignalsVisibilityLevel
                                        )
                                    )
                                )
                            }
                        )
                    )
                }.build("")
            )
        }
    }
}

/**
 * The preview is drawn at 360dp wide with no background.
 */
@Preview(showBackground = false, widthDp = 360)
@Composable
fun PreviewBlockingSheet() = PreviewThemeShopper {
    // A single action makes both row kinds visible, the header and one clickable row. Events are
    // ignored here.
    BlockingSheet(
        sheet = LfwBlockingSheet(
            "Sheet",
            subtitle = "This is a sheet",
            actions = listOf(
                LfwBlockingSheet.Action("Click ME", "home")
            ),
            liveSignalsVisibilityLevel = LfwLiveSignals.SHOW_ALL
        ),
        events = {},
    )
}
