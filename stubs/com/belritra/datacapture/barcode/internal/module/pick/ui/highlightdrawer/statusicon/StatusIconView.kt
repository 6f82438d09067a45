// Stand-in for the scanning SDK's status icon view (a renderer: it draws no icon): a view added to its
// container, with the behaviour, elements, style and draw data it would draw from.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon

import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour.StatusIconBehaviour
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata.StatusIconDrawData
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class StatusIconView(
    container: FrameLayout,
    val behaviour: StatusIconBehaviour,
    val elementsCache: BarcodePickStyleElementProvider<BarcodePickStyleElement?>,
    val config: BarcodePickViewHighlightStyle,
    val drawData: StatusIconDrawData,
) : View(container.context) {
    init {
        container.addView(this)
    }
}
