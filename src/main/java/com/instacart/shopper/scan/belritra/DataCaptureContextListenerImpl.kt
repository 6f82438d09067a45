/*
 * Forwards every status change of the Belritra data capture context to scanActions.scanStatus as a
 * validity flag; while scanStatus is null, changes are dropped.
 */
package com.instacart.shopper.scan.belritra

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureContextListener
import com.belritra.datacapture.core.common.ContextStatus

internal class DataCaptureContextListenerImpl(
  private val scanActions: ScanActionsImpl
) : DataCaptureContextListener {
  override fun onStatusChanged(context: DataCaptureContext, status: ContextStatus) {
    scanActions.scanStatus?.onStatusChanged(status.isValid)
  }
}
