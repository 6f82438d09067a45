// Stand-in for the scanning SDK's highlight drawer of the pick view (a renderer: it draws nothing).
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

internal interface HighlightDrawer
