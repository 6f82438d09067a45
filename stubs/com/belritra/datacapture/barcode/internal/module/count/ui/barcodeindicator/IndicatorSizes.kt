// Stand-in for the scanning SDK's barcode indicator sizes: the base size of one indicator, the same
// 32 dp as the default dot size.
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object IndicatorSizes {
    val baseSize: Float get() = pxFromDp(32f)
}
