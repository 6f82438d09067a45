// Stand-in for the scanning SDK's coordinate of a bin in the spatial-grid editor.
package com.belritra.datacapture.barcode.count.capture.map

data class BinsCoordinate(val row: Int, val column: Int)
