/*
 * Turns a barcode scan event into delivery scan results, using one snapshot of the first non-empty
 * view state and routing the scan by scan type. Item scans go to the item scan handler. Bag scans
 * are either looked up directly by barcode for LMD deliveries, or split into a delivery id and a
 * bag number. Bags from other deliveries are rejected with a toast. Handler output is mapped
 * through ScanViewResultMapper, and a scan error opens the can't-scan sheet.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.data.bag.getBagNumber
import com.instacart.shopper.data.bag.getDataArray
import com.instacart.shopper.delivering.state.rpc.ext.bagById
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.scan.barcode.ScanViewResult
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BarcodeScanFunction(
    private val vm: DeliveryScanVM
) : Function<DeliveryScanEvent.Barcode, Observable<DeliveryScanResult>> {
  override fun apply(t: DeliveryScanEvent.Barcode): Observable<DeliveryScanResult> {
    // Only the first non-empty state is used, so the stream completes after one scan. Anything
    // thrown in the lambda, including the !! on the delivery, ends in onErrorReturn as
    // DeliveryScanResult.Error.
    return vm.viewState
        .filter { it.isNotEmpty() }
        .take(1)
        .flatMap({ state ->
          val delivery = state.deliveringOrderDelivery!!
          val deliveringOptions = delivery.deliveringOptions
          when (val scanResult = t.scanResult) {
            is ScanResult.BarcodeDetected -> {
              if (state.scanType == ScanType.ITEM_SCAN) {
                vm.itemScanHandler.onBarcodeScanResult(
                    state.batch!!,
                    state.delivery!!,
                    delivery,
                    scanResult
                )
              } else {
                val bagScanHandler = vm.bagScanHandler
                val deliveringBag = delivery.deliveringBag
                if (delivery.deliveringOptions.isLmdDelivery) {
                  val barcode = scanResult.barcode.barcode
                  val bag = deliveringBag!!
                  if (barcode != null) {
                    // For LMD deliveries the whole barcode is used as the bag id, and bagById's
                    // result, found or null, goes straight to scanOutBag.
                    bagScanHandler.scanOutBag(bag.bagById(barcode), bag)
                  } else {
                    // A detected scan with no barcode text emits nothing, so no result follows it.
                    Observable.empty<ScanViewResult>()
                  }
                } else {
                  val barcode = scanResult.barcode.barcode
                  val bag = deliveringBag!!
                  val bags = bag.bags
                  if (barcode != null) {
                    var bagNumber: String? = null
                    try {
                      // A barcode that does not split into more than one part is tracked and
                      // logged as invalid, but it is still processed through the fallback below.
                      if (getDataArray(barcode).size <= 1) {
                        bagScanHandler.analyticsHandler.track("bag_scan.scan_invalid_barcode", null)
                        scanLogger().tag("DeliveryBagScanHandler")
                            .w("Bag scan barcode missing/unable to parse Hyphens")
                      }
                      val dataArray = getDataArray(barcode)
                      // Without hyphens, the delivery id is the barcode minus its last four characters
                      val scannedDeliveryId = if (dataArray.size > 1) {
                        dataArray[0]
                      } else {
                        barcode.substring(0, barcode.length - 4)
                      }
                      // A delivery id that matches any of bag.otherDeliveryIds, compared as
                      // strings, stops here with a wrong-order toast, and no bag is scanned out.
                      if (bag.otherDeliveryIds.any { it.toString() == scannedDeliveryId }) {
                        bagScanHandler.analyticsHandler.track("bag_scan.scan_wrong_order", null)
                        Observable.just<ScanViewResult>(
                            ScanViewResult.Toast(
                                ToastEffectSpec(
                                    ResourceText(R.string.sds_scan_bags_wrong_order),
                                    icon = Icons.Issue.customize(ColorSpec.brandLoyaltyRegular)
                                )
                            )
                        )
                      } else {
                        val number = getBagNumber(barcode)
                        bagNumber = number
                        scanLogger().tag("DeliveryBagScanHandler")
                            .v("Bag found: $number ${Thread.currentThread()}")
                        // The bag number is tried first as a bag id, then as a numeric index. For
                        // example, "3" with no bag of id "3" picks the first bag whose index is 3.
                        // A non-numeric or unmatched number passes null to scanOutBag.
                        val foundBag = bag.bagById(number)
                            ?: number.toLongOrNull()?.let { index -> bags.firstOrNull { it.index == index } }
                        bagScanHandler.scanOutBag(foundBag, bag)
                      }
                    } catch (e: Exception) {
                      // Any throw while parsing or looking up the barcode, such as substring on a
                      // barcode shorter than four characters, is logged with the bag number if it
                      // was reached. It becomes an error stream that onErrorReturn turns into
                      // DeliveryScanResult.Error.
                      scanLogger().tag("DeliveryBagScanHandler")
                          .w("Failed bag: $bagNumber | delivery: ${bagScanHandler.deliveryId} | bags: $bags")
                      Observable.error<ScanViewResult>(e)
                    }
                  } else {
                    Observable.empty<ScanViewResult>()
                  }
                }
              }.map(ScanViewResultMapper)
            }
            is ScanResult.Error -> {
              // A failed scan opens the can't-scan sheet built from the scan type, the specific
              // item settings and the LMD flag.
              val sheetDelegate = vm.cantScanBarcode(
                  state.scanType,
                  state.isSpecificItemScan,
                  state.specificOrderItemId,
                  deliveringOptions.isLmdDelivery
              )
              Observable.just<DeliveryScanResult>(DeliveryScanResult.ModalSheet(sheetDelegate))
            }
          }
        }, false)
        .onErrorReturn { DeliveryScanResult.Error(it) as DeliveryScanResult }
  }

  private fun scanLogger(): Logger {
    val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
    // The !! expects teamTimberLoggers to hold an entry whenever a code owner is set; with no
    // owner, the shared TimberLogger is used.
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
  }
}
