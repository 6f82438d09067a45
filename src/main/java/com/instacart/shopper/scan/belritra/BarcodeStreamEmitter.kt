/*
 * Returns the shared scanActions.sendParamsEmitter on each call, reading it afresh rather than
 * caching it.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.scan.ISBarcodeScanSendParamsEmitter

internal class BarcodeStreamEmitter(
  private val scanActions: ScanActionsImpl
) : () -> ISBarcodeScanSendParamsEmitter {
  override fun invoke(): ISBarcodeScanSendParamsEmitter {
    return scanActions.sendParamsEmitter
  }
}
