// Stand-in for the scanning SDK's brush provider of the pick view's highlights (named as a type).
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.brushprovider

internal interface BrushProvider
