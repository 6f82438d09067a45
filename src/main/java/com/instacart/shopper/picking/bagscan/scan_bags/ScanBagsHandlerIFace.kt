package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.data.delivery.ISOrderDelivery

import io.reactivex.rxjava3.core.Observable

/**
 * Both methods take the same arguments, including nullable currentTimestamp and deliveryScanId,
 * and return a stream of ISOrderDelivery. handleLmdScanResults is the Lmd counterpart of
 * handleScanResults.
 */
interface ScanBagsHandlerIFace {
  /**
   * @param    delivery:           the delivery currently being bag-scanned
   * @param    ignoreDuplicates:   whether duplicate bag barcode scans are ignored
   * @param    scanBarcode:        the scan barcode
   * @param    currentTimestamp:   the current datetime, or null
   * @param    deliveryScanId:     the delivery scan id, or null
   */
  fun handleScanResults(
    delivery: ISOrderDelivery,
    ignoreDuplicates: Boolean,
    scanBarcode: String?,
    currentTimestamp: Long?,
    deliveryScanId: Long?,
  ): Observable<ISOrderDelivery>

  /**
   * @param    delivery:           the delivery currently being bag-scanned
   * @param    ignoreDuplicates:   whether duplicate bag barcode scans are ignored
   * @param    scanBarcode:        the scan barcode
   * @param    currentTimestamp:   the current datetime, or null
   * @param    deliveryScanId:     the delivery scan id, or null
   */
  fun handleLmdScanResults(
    delivery: ISOrderDelivery,
    ignoreDuplicates: Boolean,
    scanBarcode: String?,
    currentTimestamp: Long?,
    deliveryScanId: Long?,
  ): Observable<ISOrderDelivery>
}
