// Stand-in for the scanning SDK's draw data taken from the elements cache, placed by the capture view.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata

import android.graphics.PointF
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.LockedPickElementsCache

internal class ElementsCacheDrawData(
    val elementsCache: LockedPickElementsCache,
    val viewPosition: () -> PointF,
) : StatusIconDrawData
