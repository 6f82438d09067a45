// Stand-in for the scanning SDK's bottom margin of the preview-resolution button, in pixels.
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object BottomMarginValueInitializer {
    val initializer: () -> Float = { pxFromDp(16f) }
}
