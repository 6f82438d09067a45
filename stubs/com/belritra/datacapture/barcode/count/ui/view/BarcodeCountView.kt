// Stand-in for the scanning SDK's barcode-count view (a renderer: it draws no count feedback). It keeps
// the colour scheme the toolbar chose and its mode presenter, and redraws when asked for new feedback.
package com.belritra.datacapture.barcode.count.ui.view

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.internal.module.count.ui.BarcodeCountModePresenter

class BarcodeCountView(context: Context) : FrameLayout(context) {
    internal var modePresenter: BarcodeCountModePresenter? = null

    var colorScheme: NativeBarcodeCountBasicOverlayColorScheme = NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
        private set

    internal fun updateModeFeedback() {
        invalidate()
    }

    internal fun onToolbarColorSchemeChanged(colorScheme: NativeBarcodeCountBasicOverlayColorScheme) {
        this.colorScheme = colorScheme
        invalidate()
    }
}
