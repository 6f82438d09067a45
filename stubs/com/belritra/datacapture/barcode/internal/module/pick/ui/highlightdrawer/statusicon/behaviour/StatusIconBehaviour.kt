// Stand-in for the scanning SDK's status icon behaviour: the highlight style a status icon follows.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.behaviour

import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class StatusIconBehaviour(val style: BarcodePickViewHighlightStyle)
