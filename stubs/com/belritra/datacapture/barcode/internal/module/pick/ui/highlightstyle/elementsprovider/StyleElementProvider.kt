// Stand-in for the scanning SDK's style element provider of the pick view (named by its callers as a
// type).
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

internal interface StyleElementProvider
