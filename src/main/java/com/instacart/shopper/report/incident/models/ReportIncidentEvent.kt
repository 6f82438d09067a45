/*
 * Defines every user or screen action for the incident report flow as one closed set of event
 * types. Data-class events carry the section, item or option ids they apply to, and compare by
 * value. Events declared as plain classes carry nothing and use identity equality, so no two
 * instances are ever equal.
 */
package com.instacart.shopper.report.incident.models

import com.instacart.shopper.mvi.MviEvent

sealed class ReportIncidentEvent : MviEvent() {
    /**
     * withDelay defaults to false when the screen is loaded without arguments.
     */
    data class LoadScreenEvent(
        val withDelay: Boolean = false
    ) : ReportIncidentEvent()

    data class InputChangedEvent(
        val sectionId: String,
        val itemId: String,
        val value: String
    ) : ReportIncidentEvent()

    data class QuestionAnsweredEvent(
        val sectionId: String,
        val optionId: String,
    ) : ReportIncidentEvent()

    data class ClearSectionFooterEvent(
        val sectionId: String
    ) : ReportIncidentEvent()

    class ClearAlertSpecEvent : ReportIncidentEvent()

    /**
     * itemId is a Long here, while the other events identify sections and items by String.
     */
    data class ItemCheckedChangedEvent(
        val sectionId: String,
        val itemId: Long
    ) : ReportIncidentEvent()

    data class UpdateNumRenderableItemsEvent(
        val sectionId: String,
        val numRenderableItems: Int
    ) : ReportIncidentEvent()

    class FinalizeReportEvent : ReportIncidentEvent()

    class SummaryConfirmationCheckedEvent : ReportIncidentEvent()

    class DeleteReportEvent : ReportIncidentEvent()

    class PromptDeleteReportEvent : ReportIncidentEvent()

    class SubmitReportEvent : ReportIncidentEvent()

    class GoBackToEditingFormEvent : ReportIncidentEvent()
}
