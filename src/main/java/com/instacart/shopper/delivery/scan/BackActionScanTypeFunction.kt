/*
 * Maps the current scan state to a back result: it tracks a dismiss analytics event for bag,
 * package or item scans, then emits a single Finish effect.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivering.util.scan.ScanType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BackActionScanTypeFunction(
  private val vm: DeliveryScanVM
) : Function<DeliveryScanState, Observable<DeliveryScanResult>> {

  override fun apply(state: DeliveryScanState): Observable<DeliveryScanResult> {
    when (state.scanType) {
      ScanType.BAG_SCAN, ScanType.PACKAGE_SCAN -> {
        vm.analyticsHandler.track("bag_scan.dismiss_tapped", null)
      }

      ScanType.ITEM_SCAN -> {
        vm.analyticsHandler.track("item_scan.dismiss_tapped", null)
      }

      else -> {}
    }
    // Scan types not listed above skip tracking but still finish with code 0.
    return Observable.just<DeliveryScanResult>(DeliveryScanResult.Effect(DeliveryScanEffect.Finish(0)))
  }
}
