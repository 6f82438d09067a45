/*
 * Detaches the given IdCaptureListenerImpl from its IdCapture when invoked, ending that listener's
 * ID callbacks.
 */
package com.instacart.shopper.scan.belritra

import com.belritra.datacapture.id.capture.IdCapture

internal class RemoveIdListenerAction(
  private val idCapture: IdCapture,
  private val idCaptureListener: IdCaptureListenerImpl
) : () -> (Unit) {
  override fun invoke() {
    idCapture.removeListener(idCaptureListener)
  }
}
