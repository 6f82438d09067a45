package com.instacart.shopper.delivering.util.scan

/**
 * An Rx item of a delivery, with the scan it asks for ([scanType]) and whether it must be handed
 * over ([required]).
 */
data class RxItem(
  val scanType: ScanType,
  val required: Boolean
) {
  fun isBagScanRequired(): Boolean = scanType == ScanType.BAG_SCAN

  fun isPackageScanRequired(): Boolean = scanType == ScanType.PACKAGE_SCAN

  fun isRequired(): Boolean = required
}
