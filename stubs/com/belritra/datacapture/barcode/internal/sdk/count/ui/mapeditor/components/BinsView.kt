// Stand-in for the scanning SDK's bins view of the spatial-grid editor (a renderer: it draws no bins). It
// keeps the grid and settings it is given and the listener its edits would go to.
package com.belritra.datacapture.barcode.internal.sdk.count.ui.mapeditor.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belritra.datacapture.barcode.count.capture.map.BinsCoordinate

class BinsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    class Grid(val rows: Int, val columns: Int, val items: List<Item?>)

    class Item(val mainBarcodeData: String, val subBarcodeData: String?)

    class Settings(val toteTextFormat: String, val toteColor: Int, val subColor: Int)

    interface OnEditListener {
        fun onEdited(binsView: BinsView, from: BinsCoordinate, to: BinsCoordinate)
    }

    var grid: Grid? = null
        private set

    var settings: Settings? = null
        private set

    private var onEditListener: OnEditListener? = null

    fun setOnEditListener(listener: OnEditListener?) {
        onEditListener = listener
    }

    fun initialize(grid: Grid, settings: Settings) {
        this.grid = grid
        this.settings = settings
        invalidate()
    }
}
