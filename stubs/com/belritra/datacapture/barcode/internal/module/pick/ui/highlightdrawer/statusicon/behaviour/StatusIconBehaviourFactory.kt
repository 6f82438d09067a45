// Stand-in for the scanning SDK's status icon behaviour factory: a behaviour for a highlight style.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour

import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class StatusIconBehaviourFactory {
    fun create(style: BarcodePickViewHighlightStyle): StatusIconBehaviour = StatusIconBehaviour(style)
}
