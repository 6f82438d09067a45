/*
 * Converts a barcode scan view result into a delivery scan result: toasts keep their effect spec,
 * and route results become Navigate effects carrying the same route.
 */
package com.instacart.shopper.delivery.scan

import io.reactivex.rxjava3.functions.Function

internal object ScanViewResultMapper : Function<com.instacart.shopper.delivery.scan.barcode.ScanViewResult, DeliveryScanResult> {
  override fun apply(result: com.instacart.shopper.delivery.scan.barcode.ScanViewResult): DeliveryScanResult {
    return when (result) {
      is com.instacart.shopper.delivery.scan.barcode.ScanViewResult.Toast -> DeliveryScanResult.Toast(result.toastEffectSpec)
      is com.instacart.shopper.delivery.scan.barcode.ScanViewResult.RouteResult -> DeliveryScanResult.Effect(DeliveryScanEffect.Navigate(result.route))
    }
  }
}
