// Stand-in for the scanning SDK's provider of pick style elements (named by its callers as a type).
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

internal interface BarcodePickStyleElementProvider<T>
