/*
 * Supplies the default dot size: 32 dp, converted to pixels by pxFromDp on each call.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object DefaultDotSizeProvider : () -> Float {
    override fun invoke(): Float = pxFromDp(32f)
}
