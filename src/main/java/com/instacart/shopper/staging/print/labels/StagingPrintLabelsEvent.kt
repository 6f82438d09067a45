/*
 * Lists what the staging print labels screen can send. That covers screen load, finishing,
 * changing labels, moving forward with a bag label, dismissing an error or sheet, reporting a
 * printer issue, barcode image outcomes keyed by print code, and back navigation.
 */
package com.instacart.shopper.staging.print.labels

import android.app.Activity
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class StagingPrintLabelsEvent : MviEvent() {
    /**
     * Carries no data, and as a plain class, two separate instances never compare equal.
     */
    class ScreenLoad() : StagingPrintLabelsEvent()
    data class FinishActivity(val resultCode: Int = Activity.RESULT_CANCELED) : StagingPrintLabelsEvent()
    data class ChangeLabels(val route: Route, val analyticEventProperty: String)
        : StagingPrintLabelsEvent()
    data class MoveForward(val route: Route, val bagLabel: String) : StagingPrintLabelsEvent()
    class DismissError() : StagingPrintLabelsEvent()
    class DismissSheet() : StagingPrintLabelsEvent()
    data class ReportPrinterIssue(val route: Route.DeepLink) : StagingPrintLabelsEvent()
    data class BarcodeImageGenerateSuccess(val bagLabelPrintCode: String) : StagingPrintLabelsEvent()
    data class BarcodeImageGenerateFailure(val bagLabelPrintCode: String) : StagingPrintLabelsEvent()
    data class BackendDrivenBackNavigation(val route: Route) : StagingPrintLabelsEvent()
}
