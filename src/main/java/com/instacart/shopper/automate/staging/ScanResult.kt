/*
 * Outcome of a scan: the parsed location, or InvalidCode when parsing fails.
 */
package com.instacart.shopper.automate.staging

sealed interface ScanResult {
  data class Success(val bagCollectionLocation: BagCollectionLocation): ScanResult
  object InvalidCode: ScanResult
}
