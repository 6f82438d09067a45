// Stand-in for the scanning SDK's spatial grid of a count: the element in each cell, by row and column.
package com.belritra.datacapture.barcode.count.capture.map

class BarcodeSpatialGrid(private val rows: Int, private val columns: Int) {
    private val elements = arrayOfNulls<BarcodeSpatialGridElement>(rows * columns)

    fun rows(): Int = rows

    fun columns(): Int = columns

    fun elementAt(row: Int, column: Int): BarcodeSpatialGridElement? = elements[row * columns + column]

    fun setElementAt(row: Int, column: Int, element: BarcodeSpatialGridElement?) {
        elements[row * columns + column] = element
    }
}
