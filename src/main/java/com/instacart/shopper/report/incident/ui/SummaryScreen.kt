/*
 * Shows the summary step of an incident report: a top bar, a footer submit button and a scrolling
 * list that echoes the submittable form's categories, deliveries, description, locations and
 * answers, followed by a confirmation checkbox and a footnote. The screen keeps no state of its
 * own and redraws from summaryScreen and submittableForm, sending every user action out through
 * the events callback as a ReportIncidentEvent. The isSubmitting flag gates each interaction, and
 * canSubmit drives both the checkbox and the button.
 */
package com.instacart.shopper.report.incident.ui

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.icon.customize
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.models.SubmittableForm
import com.instacart.shopper.report.incident.models.SummaryScreen
import androidx.compose.ui.input.nestedscroll.nestedScroll

@Composable
internal fun SummaryScreen(
    summaryScreen: SummaryScreen,
    submittableForm: SubmittableForm,
    events: (ReportIncidentEvent) -> Unit
) {
    // The same scrollBehavior instance goes to the top bar and to the scaffold's nestedScroll
    // modifier, so the bar collapses as the list scrolls; two separate instances would leave them
    // unlinked.
    val scrollBehavior = TopNavigationScrollBehavior.collapsing()
    ShopperScaffold(
        topBar = {
            val closeIcon = NavigationIconSpec.close()
            // The close icon is greyed out while the report is being submitted
            val navigationIcon = if (summaryScreen.isSubmitting) {
                // copy keeps the rest of the close spec and swaps only the icon's tint.
                closeIcon.copy(icon = closeIcon.icon.customize(ColorSpec.SystemGrayscale30))
            } else {
                closeIcon
            }
            ShopperTopNavigationBase(
                title = summaryScreen.title.toTextSpec(),
                scrollBehavior = scrollBehavior,
                navigationIcon = navigationIcon
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        bottomBar = {
            Footer {
                // enabled needs canSubmit and not isSubmitting, so a tap during submission cannot
                // send a second SubmitReportEvent, while loading shows progress in its place.
                Button(
                    spec = ButtonSpec(
                        text = summaryScreen.buttonText.toTextSpec(),
                        onClick = {
                            events(ReportIncidentEvent.SubmitReportEvent())
                        },
                        loading = summaryScreen.isSubmitting,
                        enabled = summaryScreen.canSubmit && !summaryScreen.isSubmitting,
                        type = ButtonType.Primary
                    ),
                    modifier = Modifier.padding(vertical = 16.dp)
                )
            }
        },
        modalSheetDelegate = summaryScreen.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        LazyColumn {
            item {
                val builder = RowBuilder(
                    TextStyleSpec.BodyEmphasized,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                // Categories and order deliveries share one row, with the third slot left null;
                // the builder's first style, BodyEmphasized, is the only emphasized one on this
                // screen.
                builder.leading(RowBuilder.Label(submittableForm.categories), RowBuilder.Label(submittableForm.orderDeliveries), null)
                // Editing is not possible while the report is being submitted
                builder.trailing(
                    option = DsRowSpec.TrailingOption.Icon(
                        Icons.Edit.customize(ColorSpec.SystemGrayscale80),
                        {
                            // takeUnless turns the lambda into null while isSubmitting is true, so
                            // the edit icon receives no click handler at all rather than a handler
                            // that checks the flag.
                            events(ReportIncidentEvent.GoBackToEditingFormEvent())
                        }.takeUnless { summaryScreen.isSubmitting }
                    )
                )
                DsRow(builder.build(""))
            }

            item {
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                // The description, locations and answers rows follow one pattern: plain body
                // styles, a single label and a leading icon whose second argument is null.
                builder.leading(
                    RowBuilder.Label(submittableForm.description),
                    DsRowSpec.LeadingOption.Icon(Icons.Chat, null)
                )
                DsRow(builder.build(""))
            }

            item {
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                builder.leading(
                    RowBuilder.Label(submittableForm.locations),
                    DsRowSpec.LeadingOption.Icon(Icons.Marker, null)
                )
                DsRow(builder.build(""))
            }

            item {
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                builder.leading(
                    RowBuilder.Label(submittableForm.answers),
                    DsRowSpec.LeadingOption.Icon(Icons.Flag, null)
                )
                DsRow(builder.build(""))
            }

            item {
                // The 24dp gap sets the recap rows apart from the confirmation row below.
                Space(24.dp)
            }

            item {
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                // The checkbox shows canSubmit, the same flag that enables the button, and its
                // callback ignores the Boolean it receives. For example, with canSubmit false the
                // box is unchecked and the button disabled; a tap only sends
                // SummaryConfirmationCheckedEvent, and both change only once new state with
                // canSubmit true is passed back in. While submitting, the callback is null.
                builder.leading(
                    RowBuilder.Label(summaryScreen.confirmation),
                    DsRowSpec.LeadingOption.Checkbox(
                        summaryScreen.canSubmit,
                        { _: Boolean ->
                            events(ReportIncidentEvent.SummaryConfirmationCheckedEvent())
                        }.takeUnless { summaryScreen.isSubmitting }
                    )
                )
                DsRow(builder.build(""))
            }

            item {
                // This builder gets two styles, and the footnote is passed straight to leading
                // rather than wrapped in RowBuilder.Label.
                val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
                builder.leading(summaryScreen.footnote)
                DsRow(builder.build(""))
            }
        }

    }
    // Back presses are ignored while the report is being submitted
    BackHandler {
        // BackHandler is enabled by default, so it takes every system back press while this screen
        // is composed. When not submitting, back prompts to delete the report instead of leaving
        // the screen directly.
        if (!summaryScreen.isSubmitting) {
            events(ReportIncidentEvent.PromptDeleteReportEvent())
        }
    }
}
