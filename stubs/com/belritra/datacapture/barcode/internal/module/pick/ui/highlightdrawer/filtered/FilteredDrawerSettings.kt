// Stand-in for the scanning SDK's settings of the filtered-barcode drawer: highlight size and the view's
// filtered-highlight settings.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.filtered

import com.belritra.datacapture.core.common.geometry.Size2

internal data class FilteredDrawerSettings(val highlightSize: Size2, val highlightSettings: Any?)
