// Stand-in for the scanning SDK's count view holder: the screen's views, among them its shutter button.
package com.belritra.datacapture.barcode.internal.module.count.ui.viewholders

import android.view.View

internal open class BarcodeCountViewHolder {
    var shutterButton: View? = null
}
