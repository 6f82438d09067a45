/*
 * Sizes and places a FrameLayout wrapper against the shutter view in a RelativeLayout, and sets
 * its visibility from the show flag on each call. The wrapper's edges are pinned by rules, so they
 * define its area. In a tall layout that area runs from the shutter's right side to the parent's
 * end, level with the shutter. Otherwise it is the column from the parent's top down to the
 * shutter, as wide as the shutter. The casts throw if the view or the parent has another type.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ABOVE
import android.widget.RelativeLayout.ALIGN_BOTTOM
import android.widget.RelativeLayout.ALIGN_END
import android.widget.RelativeLayout.ALIGN_PARENT_END
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.ALIGN_START
import android.widget.RelativeLayout.ALIGN_TOP
import android.widget.RelativeLayout.LayoutParams
import android.widget.RelativeLayout.RIGHT_OF
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategory
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategoryHandler
import com.belritra.datacapture.barcode.internal.module.find.ui.LayoutConstants
import com.belritra.datacapture.barcode.internal.module.ui.viewpositioner.ViewPositioner

internal class ShutterRelativePositioner(
    private val shouldShow: () -> Boolean,
    private val isTallFormFactor: (ViewGroup) -> Boolean,
    private val screenSizeHandler: ScreenSizeCategoryHandler,
    private val isShowingProgressBar: () -> Boolean,
    private val shutterButtonViewGetter: () -> View,
) : ViewPositioner {

    override fun position(view: View, parent: ViewGroup) {
        val buttonWrapperView = view as FrameLayout
        val container = parent as RelativeLayout

        // Both sizes are zero because each axis gets two opposite edge rules below, and
        // RelativeLayout then sizes the child to the gap between those edges.
        val params = LayoutParams(0, 0)

        val shouldShow = shouldShow()
        val isTallFormFactor = isTallFormFactor(container)
        val screenSizeCategory = screenSizeHandler.screenCategory
        val isShowingProgressBar = isShowingProgressBar()
        // The shutter id is read on every call, so the rules follow whichever view the getter
        // currently returns.
        val shutterButtonId = shutterButtonViewGetter().id

        if (isTallFormFactor) {
            params.addRule(RIGHT_OF, shutterButtonId)
            params.addRule(ALIGN_PARENT_END)
            params.addRule(ALIGN_BOTTOM, shutterButtonId)
            params.addRule(ALIGN_TOP, shutterButtonId)
        } else {
            params.addRule(ALIGN_START, shutterButtonId)
            params.addRule(ALIGN_END, shutterButtonId)
            params.addRule(ABOVE, shutterButtonId)
            params.addRule(ALIGN_PARENT_TOP)

            // Small screens showing the progress bar get an extra top margin
            if (isShowingProgressBar && screenSizeCategory == ScreenSizeCategory.SMALL) {
                params.topMargin = LayoutConstants.topMarginSmallScreen.value.toInt()
            }
        }

        buttonWrapperView.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        buttonWrapperView.layoutParams = params
    }
}
