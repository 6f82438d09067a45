// Stand-in for the scanning SDK's style element provider of the pick view: the custom view provider (if
// any), brush and icon providers the highlights' elements come from, and whether debug elements are drawn.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.brushprovider.BrushProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.iconprovider.DefaultIconProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyleCustomViewProvider

internal open class StyleElementProvider(
    val customViewProvider: BarcodePickViewHighlightStyleCustomViewProvider?,
    val brushProvider: BrushProvider,
    val iconProvider: DefaultIconProvider,
    val debugging: Boolean,
)
