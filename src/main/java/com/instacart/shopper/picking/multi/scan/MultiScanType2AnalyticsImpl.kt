/*
 * Collects analytics for one multi-scan pass over an item and sends them as a single tracking
 * event. multiScanStarted opens a pass and clears the per-pass state. The record methods then
 * append raw barcodes or set the not-found and wrong-barcode values. finishedMultiScanFlow merges
 * that state with the caller's item details into one event, then resets everything. The
 * AtomicBoolean gates starts, so repeated start calls within a pass keep the first start time and
 * the first isNewItem value until finish clears the flag.
 */
package com.instacart.shopper.picking.multi.scan

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * - had_barcode_not_found: Shopper had to skip barcode because it wasn't found.
 * - did_open_wrong_item: Shopper scanned a different item's barcode.
 * - scanned_raw_barcodes: An ordered list of all the raw barcodes scanned during multi-scan.
 */
class MultiScanType2AnalyticsImpl(
  private val analyticsApi: AnalyticsApi,
): MultiScanType2Analytics {

  /**
   * Raw barcodes in scan order. Duplicates are kept, and the list is emptied on each accepted
   * start and after each finish.
   */
  private val scannedRawBarcodes = mutableListOf<String>()
  /**
   * True from the first accepted multiScanStarted until finishedMultiScanFlow; while it is true,
   * further start calls do nothing.
   */
  private val multiScanHasStarted = AtomicBoolean(false)

  /**
   * Epoch milliseconds at which the current pass began. Finish also sets it to its own time, so a
   * finish with no start in between measures from the previous finish.
   */
  private var startTimeMs: Long = 0
  /**
   * Last wrong barcode reported. A later call replaces it, and a null argument clears it, which
   * also turns did_open_wrong_item back to false.
   */
  private var wrongRawBarcode: String? = null
  private var isBarcodeNotFound = false
  private var isNewItem = false

  override fun multiScanStarted(isNewItem: Boolean) {
    // Only the first start of a pass resets state, so repeated starts don't wipe barcodes already
    // recorded.
    if (!multiScanHasStarted.get()) {
      startTimeMs = System.currentTimeMillis()
      scannedRawBarcodes.clear()
      isBarcodeNotFound = false
      wrongRawBarcode = null
      this.isNewItem = isNewItem
      multiScanHasStarted.set(true)
    }
  }

  override fun recordBarcodeScanned(rawBarcode: String) {
    scannedRawBarcodes.add(rawBarcode)
  }

  override fun recordBarcodeNotFound() {
    isBarcodeNotFound = true
  }

  override fun recordWrongBarcodeScanned(rawBarcode: String?) {
    wrongRawBarcode = rawBarcode
  }

  override fun finishedMultiScanFlow(
    status: ItemStatus,
    orderedWeight: Double?,
    pickedWeight: Double?,
    orderedQuantity: Double?,
    pickedQuantity: Int?,
    numPackages: Int,
    isSpecialRequest: Boolean,
    productId: Long,
    shopperOrderItemId: Long,
    batchId: Long,
    deliveryId: Long,
  ) {
    // The seconds value uses integer division, so 2,999 ms is reported as 2 and 999 ms as 0.
    // did_open_wrong_item is derived only from whether a wrong barcode is currently held.
    analyticsApi.track(
      AnalyticsEvent(
        ANALYTICS_ITEM,
        properties = mapOf(
          KEY_SCANNED_RAW_BARCODES to scannedRawBarcodes,
          KEY_WRONG_RAW_BARCODE to wrongRawBarcode,
          KEY_STATUS to status.value,
          KEY_HAD_BARCODE_NOT_FOUND to isBarcodeNotFound,
          KEY_DID_OPEN_WRONG_ITEM to (wrongRawBarcode != null),
          KEY_ORDERED_WEIGHT to orderedWeight,
          KEY_PICKED_WEIGHT to pickedWeight,
          KEY_QUANTITY to orderedQuantity,
          KEY_PICKED_QUANTITY to pickedQuantity,
          KEY_NUM_PACKAGES to numPackages,
          KEY_IS_SPECIAL_REQUEST to isSpecialRequest,
          KEY_PRODUCT_ID to productId,
          KEY_TIME_SPENT_SECONDS to (System.currentTimeMillis() - startTimeMs) / 1_000,
          KEY_SHOPPER_ORDER_ITEM_ID to shopperOrderItemId,
          KEY_BATCH_ID to batchId,
          KEY_DELIVERY_ID to deliveryId,
          KEY_IS_NEW_ITEM to isNewItem,
        )
      )
    )
    // Final reset
    startTimeMs = System.currentTimeMillis()
    scannedRawBarcodes.clear()
    isBarcodeNotFound = false
    wrongRawBarcode = null
    isNewItem = false
    // The flag is cleared last, so the next multiScanStarted begins a fresh pass.
    multiScanHasStarted.set(false)
  }

  companion object {
    private const val ANALYTICS_ITEM = "batch.picking.type2.multiscan.item"
    private const val KEY_SCANNED_RAW_BARCODES = "scanned_raw_barcodes"
    private const val KEY_HAD_BARCODE_NOT_FOUND = "had_barcode_not_found"
    private const val KEY_DID_OPEN_WRONG_ITEM = "did_open_wrong_item"
    private const val KEY_IS_NEW_ITEM = "is_new_item"
    private const val KEY_TIME_SPENT_SECONDS = "time_in_seconds"
    private const val KEY_WRONG_RAW_BARCODE = "wrong_raw_barcode"
    private const val KEY_STATUS = "status"
    private const val KEY_PICKED_WEIGHT = "picked_weight"
    private const val KEY_ORDERED_WEIGHT = "ordered_weight"
    private const val KEY_QUANTITY = "quantity"
    private const val KEY_PICKED_QUANTITY = "picked_quantity"
    private const val KEY_NUM_PACKAGES = "number_of_packages"
    private const val KEY_IS_SPECIAL_REQUEST = "is_special_request"
    private const val KEY_PRODUCT_ID = "product_id"
    private const val KEY_SHOPPER_ORDER_ITEM_ID = "shopper_order_item_id"
    private const val KEY_BATCH_ID = "batch_id"
    private const val KEY_DELIVERY_ID = "order_delivery_id"
  }
}
