// Stand-in for the scanning SDK's style element of a pick highlight.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

internal open class BarcodePickStyleElement : StyleElementBase()
