// Stand-in for the scanning SDK's callback run when a requested highlight element has come in.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

internal fun interface HighlightDoneCallback {
    fun onDone()
}
