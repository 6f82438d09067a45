/*
 * Places a banner at the top of a RelativeLayout parent, spanning the data capture view's width,
 * and shows or hides it on each call. When that view is wide enough, the side margins keep the
 * banner at the content width and centered over the view. Otherwise the banner falls back to a
 * fixed margin on each side.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_END
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.ALIGN_START
import android.widget.RelativeLayout.LayoutParams
import com.belritra.datacapture.barcode.internal.module.find.ui.LayoutConstants
import com.belritra.datacapture.barcode.internal.module.ui.BannerView
import com.belritra.datacapture.barcode.internal.module.ui.viewpositioner.ViewPositioner

internal class TopCenterPositioner(
    private val shouldShow: () -> Boolean,
    private val dataCaptureViewGetter: () -> View,
) : ViewPositioner {

    override fun position(view: View, parent: ViewGroup) {
        val buttonWrapperView = view as BannerView
        val container = parent as RelativeLayout

        val shouldShow = shouldShow()

        val dataCaptureView = dataCaptureViewGetter()
        val dataCaptureViewWidth = dataCaptureView.width

        // A width of 0 relies on the start and end rules below, and the margins then narrow that
        // span.
        val params = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT
        )

        // align with the data capture view's edges once it has a width
        if (dataCaptureViewWidth > 0) {
            params.addRule(ALIGN_START, dataCaptureView.id)
            params.addRule(ALIGN_END, dataCaptureView.id)
        }
        params.addRule(ALIGN_PARENT_TOP)

        // Center horizontally if the data capture view is at least as wide as the content
        if (dataCaptureViewWidth < LayoutConstants.contentWidth.value.toInt()) {
            // A width of 0, as before the first layout, also lands in this branch.
            val margin = LayoutConstants.margin.value.toInt()
            params.setMargins(margin, margin, margin, 0)
        } else {
            // For example, a 1000 px wide data capture view and a 600 px content width give 200 px
            // on each side, leaving 600 px for the banner.
            val margin = (dataCaptureViewWidth - LayoutConstants.contentWidth.value.toInt()) / 2
            params.setMargins(margin, LayoutConstants.margin.value.toInt(), margin, 0)
        }

        buttonWrapperView.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        buttonWrapperView.layoutParams = params
    }
}
