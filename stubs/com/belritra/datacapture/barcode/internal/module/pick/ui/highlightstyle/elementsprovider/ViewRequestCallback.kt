// Stand-in for the scanning SDK's callback of one custom-view request of the pick elements cache: when
// the app answers, the request is done.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import android.view.View
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDoneCallback
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyleCustomViewProvider

internal class ViewRequestCallback(
    val cache: LockedPickElementsCache,
    val key: CacheKey,
    private val whenDone: HighlightDoneCallback,
) : BarcodePickViewHighlightStyleCustomViewProvider.Callback {
    override fun onData(view: View?) {
        whenDone.onDone()
    }
}
