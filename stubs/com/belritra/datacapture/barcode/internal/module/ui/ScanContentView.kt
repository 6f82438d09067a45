// Stand-in for the scanning SDK's scan content view: the button's inner content, padded on every side.
package com.belritra.datacapture.barcode.internal.module.ui

import android.content.Context
import android.widget.FrameLayout

internal class ScanContentView(context: Context) : FrameLayout(context) {
    var contentPadding: Int = 0
        set(value) {
            field = value
            setPadding(value, value, value, value)
        }
}
