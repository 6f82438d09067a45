// Stand-in for the scanning SDK's find-view CameraView: the row of camera controls, which drops
// below the preview's top edge when its positioner asks for a top margin.
package com.belritra.datacapture.barcode.internal.module.find.ui.camera

import android.content.Context
import android.widget.LinearLayout

internal class CameraView(context: Context) : LinearLayout(context) {

    var isTopMarginApplied: Boolean = false

    fun updateTopMargin() {
        val margin = if (isTopMarginApplied) (TOP_MARGIN_DP * resources.displayMetrics.density).toInt() else 0
        setPadding(paddingLeft, margin, paddingRight, paddingBottom)
    }

    private companion object {
        const val TOP_MARGIN_DP = 16
    }
}
