// Stand-in for the scanning SDK's barcode-count view UI listener: the app's callbacks for taps on the
// count view's shutter buttons.
package com.belritra.datacapture.barcode.count.ui.view

interface BarcodeCountViewUiListener {
    fun onShutterButtonTapped()

    fun onFloatingShutterButtonTapped()
}
