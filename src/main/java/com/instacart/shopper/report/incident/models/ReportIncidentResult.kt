/*
 * Defines the results of the report-incident screen as subtypes of one sealed MviResult, so a
 * Kotlin when over a ReportIncidentResult can cover every case without an else branch. Most carry
 * a section id plus the changed values, and a few carry no data.
 */
package com.instacart.shopper.report.incident.models

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ReportIncidentResult : MviResult() {
    data class LoadReportIncidentResult(val reportIncident: ReportIncident) : ReportIncidentResult()
    /**
     * These three are plain classes, not data classes, so equality is by identity and no two
     * instances ever compare equal.
     */
    class FinalizeReportResult : ReportIncidentResult()
    class GoBackToEditingFormResult : ReportIncidentResult()
    class SummaryConfirmationCheckedResult : ReportIncidentResult()
    data class IsSubmittingSummaryResult(val isSubmitting: Boolean) : ReportIncidentResult()
    data class SummarySheetResult(val sheetDelegate: SheetDelegate?) : ReportIncidentResult()
    data class EffectResult(val effect: ReportIncidentEffect) : ReportIncidentResult()
    data class UpdateNumRenderableItemsResult(val sectionId: String, val numRenderableItems: Int) : ReportIncidentResult()
    data class ClearSectionFooterResult(val sectionId: String) : ReportIncidentResult()
    data class ItemCheckedChangedResult(val sectionId: String, val itemId: Long) : ReportIncidentResult()
    data class AlertSpecResult(val alertSpec: AlertSpec?) : ReportIncidentResult()
    data class InputChangedResult(val sectionId: String, val itemId: String, val summary: String) : ReportIncidentResult()
    data class QuestionAnsweredResult(val sectionId: String, val optionId: String) : ReportIncidentResult()
}
