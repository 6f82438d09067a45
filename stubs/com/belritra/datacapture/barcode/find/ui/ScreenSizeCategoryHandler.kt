// Stand-in for the scanning SDK's screen size classifier: the class of the screen the find view runs on,
// from its smallest width.
package com.belritra.datacapture.barcode.find.ui

import android.content.res.Resources

class ScreenSizeCategoryHandler {
    val screenCategory: ScreenSizeCategory
        get() {
            val smallestWidthDp = Resources.getSystem().configuration.smallestScreenWidthDp
            return when {
                smallestWidthDp < 360 -> ScreenSizeCategory.SMALL
                smallestWidthDp < 600 -> ScreenSizeCategory.MID
                else -> ScreenSizeCategory.LARGE
            }
        }
}
