// Stand-in for the scanning SDK's screen size classifier: the class of the screen the find view runs on,
// from the smallest side of the container its preview was last measured in (before any measurement, of
// the screen's smallest width).
package com.belritra.datacapture.barcode.find.ui

import android.content.res.Resources
import android.util.Size

class ScreenSizeCategoryHandler {
    private var containerSize: Size? = null

    val screenCategory: ScreenSizeCategory
        get() {
            val measured = containerSize
            val smallestWidthDp = if (measured != null && measured.width > 0 && measured.height > 0) {
                (minOf(measured.width, measured.height) / Resources.getSystem().displayMetrics.density).toInt()
            } else {
                Resources.getSystem().configuration.smallestScreenWidthDp
            }
            return when {
                smallestWidthDp < 360 -> ScreenSizeCategory.SMALL
                smallestWidthDp < 600 -> ScreenSizeCategory.MID
                else -> ScreenSizeCategory.LARGE
            }
        }

    // Some callers ask for the class in the call form.
    @JvmName("screenCategoryOf")
    fun getScreenCategory(): ScreenSizeCategory = screenCategory

    fun onPreviewSizeMeasured(previewSize: Size, containerSize: Size) {
        this.containerSize = containerSize
    }
}
