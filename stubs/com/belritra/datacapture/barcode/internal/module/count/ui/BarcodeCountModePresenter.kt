// Stand-in for the scanning SDK's mode presenter of the count view: what a shutter tap is passed on to.
package com.belritra.datacapture.barcode.internal.module.count.ui

internal interface BarcodeCountModePresenter {
    fun onShutterTapped()
}
