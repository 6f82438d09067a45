// Stand-in for the scanning SDK's pick states of an item (the native code reports them; none is named
// here).
package com.belritra.datacapture.barcode.pick.capture

enum class BarcodePickState
