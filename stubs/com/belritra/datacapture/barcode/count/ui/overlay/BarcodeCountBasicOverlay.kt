// Stand-in for the scanning SDK's barcode-count basic overlay (a renderer: it draws nothing); it keeps the
// colour scheme it is given.
package com.belritra.datacapture.barcode.count.ui.overlay

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme

class BarcodeCountBasicOverlay {
    var colorScheme: NativeBarcodeCountBasicOverlayColorScheme = NativeBarcodeCountBasicOverlayColorScheme.DEFAULT
}
