/*
 * Turns a tap on the printer-issue row into a modal action sheet. It reads one snapshot of the
 * view model's state and continues only when legacy bag preparation data is present. It then logs
 * an analytics event tagged with the batch, delivery and warehouse IDs from the navigation data,
 * and builds the sheet. The result is either one ModalSheet result or an empty stream.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.picking.bagstaging.PrinterIssueTrackingName
import com.instacart.shopper.picking.bagstaging.R as BagStagingR
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PrinterIssueRowTappedMapper(
  private val vm: BagPreparationVM,
) : Function<BagPreparationEvent.PrinterIssueRowTapped, Observable<BagPreparationResult>> {
  override fun apply(t: BagPreparationEvent.PrinterIssueRowTapped): Observable<BagPreparationResult> {
    // take(1) makes each tap act on the current state only once, not on every later state change;
    // when legacyBagPreparationData is null the next step yields empty, so neither the event nor
    // the sheet is produced.
    return vm.viewState.take(1)
      .flatMap({ state -> state.legacyBagPreparationData?.let { Observable.just(it) } ?: Observable.empty() }, false)
      .flatMap({ _ ->
        (vm.analyticsApi.client as AnalyticsApi).track(
          AnalyticsEvent(
            "multi_staging_flow.print_labels.report_printer_issue_tapped",
            properties = mapOf(
              "batch_id" to vm.navigationData.batchId,
              "order_delivery_id" to vm.navigationData.deliveryId,
              "warehouse_id" to vm.navigationData.warehouseId,
              "warehouse_location_id" to vm.navigationData.warehouseLocationId,
            ),
          )
        )
        
        // The actions run later, when the user taps them, and do not emit into this stream; each
        // sends a new event through vm.processInput, so its outcome arrives through the view
        // model's own pipeline.
        val sheetDelegate = SheetSpec.StandardSheet.ActionSheet(
          title = ResourceText(R.string.printer_issue_title),
          actions = listOf(
            SheetSpec.Action(ResourceText(BagStagingR.string.bag_staging_help_printer_wont_turn_on)) {
              // Each of the five options sends the same event type and differs only in the
              // PrinterIssueTrackingName it passes.
              vm.processInput(BagPreparationEvent.ViewHelpCenterForPrinter(PrinterIssueTrackingName.PRINTER_WILL_NOT_TURN_ON_OR_PRINT))
            },
            SheetSpec.Action(ResourceText(BagStagingR.string.bag_staging_help_printing_incorrectly)) {
              vm.processInput(BagPreparationEvent.ViewHelpCenterForPrinter(PrinterIssueTrackingName.LABELS_ARE_PRINTING_INCORRECTLY))
            },
            SheetSpec.Action(ResourceText(BagStagingR.string.bag_staging_help_printing_out_of_labels)) {
              vm.processInput(BagPreparationEvent.ViewHelpCenterForPrinter(PrinterIssueTrackingName.PRINTER_IS_OUT_OF_LABELS))
            },
            SheetSpec.Action(ResourceText(BagStagingR.string.bag_staging_help_printer_paper_jammed)) {
              vm.processInput(BagPreparationEvent.ViewHelpCenterForPrinter(PrinterIssueTrackingName.PRINTER_PAPER_JAMMED))
            },
            SheetSpec.Action(ResourceText(BagStagingR.string.bag_staging_help_printer_other_issue)) {
              vm.processInput(BagPreparationEvent.ViewHelpCenterForPrinter(PrinterIssueTrackingName.OTHER_ISSUE))
            }
          ),
          secondaryButton = SheetSpec.Button(
            ResourceText(CoreR.string.text_close),
            onClick = {
              vm.processInput(BagPreparationEvent.ModalSheet(null))
            },
            loading = false
          ),
          onDismissRequest = {
            vm.processInput(BagPreparationEvent.ModalSheet(null))
          }
        ).toSheetDelegate()
        
        // The close button and outside dismissal both send ModalSheet(null), so the two paths
        // behave the same way.
        Observable.just(BagPreparationResult.ModalSheet(sheetDelegate))
      }, false)
  }
}
