/*
 * Returns the single injected data capture view for any context. If the view has no id, it first
 * gets a fixed resource id so RelativeLayout rules can refer to it.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.content.Context
import android.view.View
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.ui.DataCaptureView

internal class DataCaptureViewProvider(
    private val dataCaptureView: DataCaptureView
): Function1<Context, DataCaptureView> {
    override fun invoke(context: Context):DataCaptureView {
        val view = dataCaptureView
        if (view.id == View.NO_ID) {
            view.id = R.id.sc_find_datacapture_view
        }
        return view
    }
}
