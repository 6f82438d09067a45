// Stand-in for the scanning SDK's draw data of a status icon: where and how large it is drawn.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.statusicon.drawdata

internal interface StatusIconDrawData
