/*
 * Places a FrameLayout wrapper around a button next to the data capture view inside a
 * RelativeLayout parent, and sets the wrapper's visibility. Each call reads the current show flag,
 * preview ratio, form factor, screen size category and data capture view id. It then picks one of
 * four rule sets: a tall or a wide layout, each with one case that puts the button in the space
 * beside the preview and one that overlays the preview's edge. The casts throw if the view or the
 * parent has another type.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_BOTTOM
import android.widget.RelativeLayout.ALIGN_END
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_END
import android.widget.RelativeLayout.BELOW
import android.widget.RelativeLayout.CENTER_HORIZONTAL
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.RelativeLayout.LayoutParams
import android.widget.RelativeLayout.RIGHT_OF
import com.belritra.datacapture.barcode.find.ui.PreviewResolutionRatioHandler
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategory
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategoryHandler
import com.belritra.datacapture.barcode.internal.module.ui.viewpositioner.ViewPositioner

internal class PreviewResolutionPositioner(
    private val shouldShow: () -> Boolean,
    private val sizeCategoryHandler: ScreenSizeCategoryHandler,
    private val previewResolutionHandler: PreviewResolutionRatioHandler,
    private val isTallFormFactor: (ViewGroup) -> Boolean,
    private val dataCaptureViewGetter: () -> View,
) : ViewPositioner {

    override fun position(view: View, parent: ViewGroup) {
        val buttonWrapperView = view as FrameLayout
        val container = parent as RelativeLayout

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        val shouldShow = shouldShow()
        val isCloseTo4on3Proportion = previewResolutionHandler.closeToFourByThree
        val isTallFormFactor = isTallFormFactor(container)
        val screenSizeCategory = sizeCategoryHandler.screenCategory
        val dataCaptureViewId = dataCaptureViewGetter().id

        if (isTallFormFactor) {
            // When the ratio is close to 4:3 and the screen is not small, BELOW and
            // ALIGN_PARENT_BOTTOM bound the strip under the preview, and the centered button sits
            // in that strip.
            if (isCloseTo4on3Proportion && screenSizeCategory != ScreenSizeCategory.SMALL) {
                params.addRule(ALIGN_PARENT_BOTTOM)
                params.addRule(BELOW, dataCaptureViewId)
                params.addRule(CENTER_HORIZONTAL)
            } else {
                // Otherwise the wrapper's bottom matches the preview's bottom, and the shared
                // margin lifts it back inside the preview.
                params.addRule(ALIGN_BOTTOM, dataCaptureViewId)
                params.bottomMargin = bottomMarginValue.value.toInt()
                params.addRule(CENTER_HORIZONTAL)
            }
        } else {
            // The wide layout mirrors the tall one sideways, and the fallback reuses the same
            // margin value as an end margin.
            if (isCloseTo4on3Proportion && screenSizeCategory != ScreenSizeCategory.SMALL) {
                params.addRule(ALIGN_PARENT_END)
                params.addRule(RIGHT_OF, dataCaptureViewId)
                params.addRule(CENTER_VERTICAL)
            } else {
                params.addRule(ALIGN_END, dataCaptureViewId)
                params.marginEnd = bottomMarginValue.value.toInt()
                params.addRule(CENTER_VERTICAL)
            }
        }

        buttonWrapperView.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE
        buttonWrapperView.layoutParams = params
    }

    companion object {
        /**
         * Computed once on first use and shared by every instance of this class.
         */
        private val bottomMarginValue = lazy(BottomMarginValueInitializer.initializer)
    }
}
