/*
 * Turns a scanned string into a ScanResult by parsing it as a BagCollectionLocation JSON object.
 */
package com.instacart.shopper.automate.staging

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BagCollectionScanHandlerImpl(
  private val moshi: Moshi,
) {

  fun processScan(scanResult: String): ScanResult {
    val adapter = moshi.adapter<BagCollectionLocation>(BagCollectionLocation::class.java, Util.NO_ANNOTATIONS, null)
    // Any parse exception, or a null result, becomes InvalidCode.
    return runCatching {
        adapter.fromJson(scanResult)
      }
      .getOrNull()
      ?.let(ScanResult::Success)
      ?: ScanResult.InvalidCode
  }
}
