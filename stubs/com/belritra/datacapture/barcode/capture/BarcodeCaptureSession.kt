// Stand-in for the scanning SDK's BarcodeCaptureSession: the barcode recognized in the last frame, if
// any.
package com.belritra.datacapture.barcode.capture

import com.belritra.datacapture.barcode.data.Barcode

class BarcodeCaptureSession {
    var newlyRecognizedBarcode: Barcode? = null
        internal set
}
