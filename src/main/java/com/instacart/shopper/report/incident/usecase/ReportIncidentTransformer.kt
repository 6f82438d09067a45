/*
 * Turns a server form response into a ReportIncident made of a form screen and a summary screen,
 * and later folds the user's answers back into a SubmittableForm. reportIncident builds sections
 * under fixed string ids ("category", "description", "order deliveries", "location") plus one per
 * question slug. The companion helpers look sections up by those same ids, so the two must stay in
 * step. UI actions, such as confirming a delete or tapping "view more", don't change state here;
 * they only send events through the injected events callback.
 */
package com.instacart.shopper.report.incident.usecase

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.report.incident.impl.R
import com.instacart.shopper.report.incident.models.FormScreen
import com.instacart.shopper.report.incident.models.ReportIncident
import com.instacart.shopper.report.incident.models.ReportIncidentEvent
import com.instacart.shopper.report.incident.models.ReportIncidentFormResponse
import com.instacart.shopper.report.incident.models.SubmittableForm
import com.instacart.shopper.report.incident.models.SummaryScreen

class ReportIncidentTransformer(
    @JvmField val events: (ReportIncidentEvent) -> Unit,
) {

    /**
     * Builds a detrimental confirmation sheet whose secondary button does nothing and whose
     * primary button sends DeleteReportEvent through events.
     */
    fun promptDeleteSheetDelegate(): SheetDelegate {
        return SheetSpec.StandardSheet.ConfirmationSheet(
            ResourceText(R.string.delete_incident_report_title),
            ResourceText(R.string.delete_incident_report_description),
            SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Detrimental(
                SheetSpec.Button(ResourceText(R.string.delete_incident_report_secondary_button), false, {}),
                SheetSpec.Button(
                    ResourceText(R.string.delete_incident_report_primary_button),
                    false,
                    { events(ReportIncidentEvent.DeleteReportEvent()) },
                ),
            ),
            null,
        ).toSheetDelegate()
    }

    fun reportIncident(response: ReportIncidentFormResponse): ReportIncident {
        // With no orders to pick, the form can't be filled in, so a ReportIncident built from a
        // form screen alone is returned, with a no-orders message and no sections.
        val empty = response.reportForm.order.options.isEmpty()
        val reportForm = response.reportForm
        if (empty) {
            return ReportIncident(
                FormScreen(
                    reportForm.title,
                    ResourceText(R.string.no_orders_within_time_range),
                    emptyList(),
                    null,
                )
            )
        }

        val sections = buildList<FormScreen.Section> {
            // Category is optional: a null category adds no section, and the following ?.let skips
            // the add.
            reportForm.category?.let { category ->
                FormScreen.Section(
                    "category",
                    category.prompt,
                    category.options.map { FormScreen.Section.Item.Selectable(it.categoryID, it.name, false, false) },
                )
            }?.let { add(it) }

            val description = reportForm.description
            add(
                FormScreen.Section(
                    "description",
                    description.prompt,
                    listOf(
                        FormScreen.Section.Item.Input("description_input", description.placeholder, description.footnote, null)
                    ),
                )
            )

            // This id must match the "order deliveries" id that withSubmittableForm reads, or no
            // delivery will be found.
            val orderDeliveries = reportForm.order.let { order ->
                val sectionId = "order deliveries"
                val allItems = order.options.map {
                    FormScreen.Section.Item.Selectable(it.orderDeliveryID, it.summary, false, true)
                }
                // With more than three orders, a "view more" footer reveals the rest
                val footer = if (allItems.size > 3) {
                    RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).run {
                        leading(
                            RowBuilder.Label(order.viewMore, null, ColorSpec.SystemSuccessRegular),
                            DsRowSpec.LeadingOption.Clickable {
                                // Tapping the footer asks for every item to be rendered (with 5
                                // orders it sends UpdateNumRenderableItemsEvent with 5), then asks
                                // for the footer to be cleared.
                                events(ReportIncidentEvent.UpdateNumRenderableItemsEvent(sectionId, allItems.size))
                                events(ReportIncidentEvent.ClearSectionFooterEvent(sectionId))
                            },
                        )
                        build("")
                    }
                } else {
                    null
                }
                // The 3 matches the footer threshold above: with 2 orders there is no footer, and
                // with 4 there is a footer.
                FormScreen.Section(sectionId, order.prompt, allItems, 3, footer)
            }
            add(orderDeliveries)

            val location = reportForm.location
            add(
                FormScreen.Section(
                    "location",
                    location.prompt,
                    location.options.map { FormScreen.Section.Item.Selectable(it.locationID, it.name, false, false) },
                )
            )

            // Each question gets its own section keyed by its slug, and withSubmittableForm uses
            // those slugs as the keys of answerData.
            val questions = reportForm.questions.map { question ->
                FormScreen.Section(
                    question.slug,
                    question.prompt,
                    listOf(
                        FormScreen.Section.Item.Question(
                            null,
                            // The prompt text doubles as the option id
                            question.options
                                .map {
                                    // Because ids come from prompt text, two options with the same
                                    // prompt text would both match one selection in
                                    // withSubmittableForm; the options are then ordered by value,
                                    // highest first.
                                    FormScreen.Section.Item.Question.Option(it.promptText, it.promptText, it.summaryText, it.value)
                                }
                                .sortedByDescending { it.value },
                        )
                    ),
                )
            }
            addAll(questions)
        }

        // Unlike the empty case, the subtitle here comes from the response and is converted with
        // toTextSpec.
        val formScreen = FormScreen(reportForm.title, reportForm.subtitle.toTextSpec(), sections, reportForm.submitTitle)
        val reportSummary = response.reportSummary
        val summaryScreen = SummaryScreen(
            reportSummary.title,
            reportSummary.confirmation,
            reportSummary.footnote,
            reportSummary.submitTitle,
            reportSummary.submitURL,
            false,
            false,
            null,
        )
        return ReportIncident(formScreen, summaryScreen)
    }

    companion object {
        @JvmStatic
        fun ReportIncident.sectionItems(sectionId: String): List<FormScreen.Section.Item> {
            // Gathers the items of every section with this id and keeps only those whose
            // isSatisfied is true; an unknown id gives an empty list.
            return form.sections.filter { it.id == sectionId }
                .flatMap { it.items }
                .filter { it.isSatisfied }
        }

        @JvmStatic
        fun ReportIncident.selectedIds(sectionId: String): List<Long> {
            return sectionItems(sectionId)
                .filterIsInstance<FormScreen.Section.Item.Selectable>()
                .map { it.id }
        }

        @JvmStatic
        fun ReportIncident.summarizeSection(sectionId: String): String {
            return sectionItems(sectionId)
                .mapNotNull { it.summary }
                .joinToString(separator = ", ")
        }

        @JvmStatic
        fun withSubmittableForm(incident: ReportIncident): ReportIncident {
            val questionSummary = incident.form.sections
                .let { sections ->
                    sections
                        .flatMap { section ->
                            section.items
                                .filterIsInstance<FormScreen.Section.Item.Question>()
                                .filter { question -> question.selectedId != null }
                                .flatMap { question ->
                                    question.options
                                        .filter { opt -> opt.id == question.selectedId }
                                }.map {
                                    Triple(
                                        it.summary,
                                        section.id,
                                        it.value
                                    )
                                }
                        }
                }
            // With selected answers summarized "Yes" and "Often", answers becomes "Yes, Often".
            val summaryDetails = questionSummary.joinToString(separator = ", ") { it.first }
            // associate keys by section id, so if one section yields several matching options, the
            // last one's value is kept.
            val questionAnswers = questionSummary.associate { it.second to it.third }

            // with(incident) puts the incident in scope as the receiver for the summarizeSection
            // and selectedIds extension calls below.
            return with(incident) {
                incident.copy(
                    submittableForm = SubmittableForm(
                        categories = summarizeSection("category"),
                        categoryIds = selectedIds("category"),
                        orderDeliveries = summarizeSection("order deliveries"),
                        orderDeliveryId = selectedIds("order deliveries").first(),
                        description = summarizeSection("description"),
                        locations = summarizeSection("location"),
                        locationIds = selectedIds("location"),
                        answers = summaryDetails,
                        answerData = questionAnswers
                    )
                )
            }
        }
    }

    /**
     * Creates a transformer bound to the given events callback.
     */
    interface Factory {
        fun create(events: (ReportIncidentEvent) -> Unit): ReportIncidentTransformer
    }
}
