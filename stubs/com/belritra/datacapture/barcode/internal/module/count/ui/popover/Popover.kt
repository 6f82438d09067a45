// Stand-in for the scanning SDK's popover over a selected barcode that is not in the list: holds
// the content it is given and the listener its actions report to.
package com.belritra.datacapture.barcode.internal.module.count.ui.popover

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountNotInListStatus

internal class Popover(
    context: Context,
    val listener: (NativeBarcodeCountNotInListStatus) -> Unit,
) : FrameLayout(context) {

    fun setContent(content: View) {
        removeAllViews()
        addView(content)
    }
}
