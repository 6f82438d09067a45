/*
 * Builds the help sheet for the scanning screen from the first non-empty view state, picking the
 * item-scan or bag-scan title, description and artwork by scan type. The sheet's button runs
 * HelpMenuModalSheetAction and its link runs HelpMenuCantScanAction, both given the view model.
 * Dismissing runs HelpMenuNoOpAction. The sheet is emitted once, as a modal sheet result.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.core.Observable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import io.reactivex.rxjava3.functions.Function

class HelpMenuFunction(
    private val vm: DeliveryScanVM
) : Function<DeliveryScanEvent.HelpMenu, Observable<out DeliveryScanResult>> {
  override fun apply(t: DeliveryScanEvent.HelpMenu): Observable<out DeliveryScanResult> {
    // take(1) makes the stream complete after a single sheet, so each help tap yields exactly one
    // result.
    return vm.viewState
        .filter { it.isNotEmpty() }
        .take(1)
        .map { state ->
          DeliveryScanResult.ModalSheet(
              SheetSpec.StandardSheet.InformationSheet(
                  title = when (state.scanType) {
                    // Any scan type other than ITEM_SCAN gets the bag scan text and artwork. The
                    // three when blocks must stay in step so that title, description and picture
                    // describe the same scan.
                    ScanType.ITEM_SCAN -> ResourceText(R.string.ds_help_item_scan_title)
                    else -> ResourceText(R.string.ds_help_bag_scan_title)
                  },
                  description = when (state.scanType) {
                    ScanType.ITEM_SCAN -> ResourceText(R.string.ds_help_item_scan_description)
                    else -> ResourceText(R.string.ds_help_bag_scan_description)
                  },
                  primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                      SheetSpec.Button(
                          text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                          onClick = HelpMenuModalSheetAction(vm),
                          loading = false
                      )
                  ),
                  artwork = ResourceImage(
                      when (state.scanType) {
                        ScanType.ITEM_SCAN -> R.drawable.sheet_help_item_scan
                        else -> R.drawable.sheet_help_bag_scan
                      }
                  ),
                  link = SheetSpec.StandardSheet.InformationSheet.Link(
                      text = ResourceText(R.string.ds_cant_scan_barcode),
                      onClick = HelpMenuCantScanAction(vm)
                  ),
                  onDismissRequest = HelpMenuNoOpAction
              ).toSheetDelegate(dismissOnButtonsClick = false)
          )
        }
  }
}
