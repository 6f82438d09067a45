// Stand-in for the scanning SDK's highlight style element: the custom view loaded for an item and state.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import android.view.View

internal class HighlightStyleElement(val view: View?) : StyleElementBase()
