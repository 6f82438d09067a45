// Stand-in for the scanning SDK's default icon provider of the pick view's highlights.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.iconprovider

internal object DefaultIconProvider
