// Stand-in for the scanning SDK's combined highlight drawer: its drawers, in drawing order.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.combined

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDrawer

internal class CombinedDrawer(val drawers: List<HighlightDrawer>) : HighlightDrawer
