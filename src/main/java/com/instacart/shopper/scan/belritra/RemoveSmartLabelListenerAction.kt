/*
 * On invoke, removes the smart label listener from its LabelCapture, then disposes the listener's
 * barcode timeout if one is set.
 */
package com.instacart.shopper.scan.belritra

import com.belritra.datacapture.label.capture.LabelCapture

internal class RemoveSmartLabelListenerAction(
  private val labelCapture: LabelCapture,
  private val smartLabelListener: SmartLabelCaptureListener
) : () -> (Unit) {
  override fun invoke() {
    labelCapture.removeListener(smartLabelListener)
    smartLabelListener.barcodeTimeoutDisposable?.dispose()
  }
}
