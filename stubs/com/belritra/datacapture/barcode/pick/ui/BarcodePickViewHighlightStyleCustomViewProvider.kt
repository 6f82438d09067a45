// Stand-in for the scanning SDK's provider of custom highlight views: the app answers each request with a
// view (or none) through the callback.
package com.belritra.datacapture.barcode.pick.ui

import android.view.View

interface BarcodePickViewHighlightStyleCustomViewProvider {
    fun customViewForRequest(request: BarcodePickViewHighlightStyleRequest, callback: Callback)

    interface Callback {
        fun onData(view: View?)
    }
}
