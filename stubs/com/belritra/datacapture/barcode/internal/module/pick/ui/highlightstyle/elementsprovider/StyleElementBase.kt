// Stand-in for the scanning SDK's base of the pick view's style elements (a highlight view or icon).
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

internal open class StyleElementBase
