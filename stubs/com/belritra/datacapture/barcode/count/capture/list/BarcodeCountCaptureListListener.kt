// Stand-in for the scanning SDK's barcode-count capture list listener (the app's callback for changes
// of the list's session).
package com.belritra.datacapture.barcode.count.capture.list

interface BarcodeCountCaptureListListener
