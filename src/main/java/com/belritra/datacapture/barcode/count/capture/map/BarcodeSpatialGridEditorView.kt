/*
 * Shows a 4x2 grid of bins built from a BarcodeSpatialGrid and lets the user move bins between
 * cells. Each move is written straight back into that same grid object. Confirm hands the edited
 * grid to the listener, and rescan reports a cancellation. Building the view checks the grid size,
 * inflates the layout, wires the buttons and bins, and lays the hint holder on top. Once attached,
 * the view shows a reorder hint, and size changes scale the bins down to fit.
 */
package com.belritra.datacapture.barcode.count.capture.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.sdk.count.ui.mapeditor.components.BinsView
import com.belritra.datacapture.core.internal.module.ui.NativeToastHintStyle
import com.belritra.datacapture.core.internal.sdk.ui.hint.HintHolderV2
import com.belritra.datacapture.core.internal.sdk.ui.hint.HintPresenterV2
import com.belritra.datacapture.core.internal.sdk.ui.hint.ToastHint

@SuppressLint("ViewConstructor")
class BarcodeSpatialGridEditorView private constructor(
    context: Context,
    private val grid: BarcodeSpatialGrid,
    private val settings: BarcodeSpatialGridEditorViewSettings
) : FrameLayout(context) {

    private val hintHolder: HintHolderV2
    private val hintPresenter: HintPresenterV2

    private val binsView: BinsView
    private val confirmButton: Button
    private val rescanButton: Button

    var listener: BarcodeSpatialGridEditorViewListener? = null

    init {
        // The size is checked before anything is inflated, so a bad grid fails without building
        // any UI. For example, a 3x2 grid throws with "was 3x2", printed rows first.
        if (grid.columns() != 2 || grid.rows() != 4) {
            throw IllegalArgumentException("Unsupported grid size - requires a 4x2 grid, was ${grid.rows()}x${grid.columns()}")
        }
        hintHolder = HintHolderV2.implementation(context)
        hintPresenter = HintPresenterV2(hintHolder)

        val editListener = EditListener()

        clipChildren = false
        clipToPadding = false

        LayoutInflater.from(context).inflate(R.layout.sc_barcode_spatial_grid_editor, this)
        this.binsView = findViewById(R.id.sc_editor)
        binsView.setOnEditListener(editListener)

        this.confirmButton = findViewById(R.id.confirmButton)
        confirmButton.setOnClickListener { onConfirmClick(it) }

        this.rescanButton = findViewById(R.id.rescanButton)
        rescanButton.setOnClickListener { onRescanClick(it) }

        // Cells are flattened row by row, so index = row * columns + col. In a 4x2 grid, cell
        // (2,1) becomes item 5. An empty cell becomes a null item, and a main barcode with null
        // data is shown as an empty string.
        binsView.initialize(
            BinsView.Grid(
                grid.rows(),
                grid.columns(), (0 until grid.rows()).map { row ->
                    (0 until grid.columns()).map { col -> grid.elementAt(row, col) }
                }.flatten().map { element ->
                    if (element != null) {
                        BinsView.Item(
                            element.mainBarcode.data ?: "",
                            element.subBarcode?.data
                        )
                    } else {
                        null
                    }
                }
            ),
            BinsView.Settings(
                settings.toteTextFormat,
                settings.toteColor,
                settings.subColor
            )
        )

        confirmButton.text = settings.finishMappingButtonText
        rescanButton.text = settings.cancelMappingButtonText

        // The hint holder is added after the inflated layout, so it fills the whole view and is
        // drawn on top of it.
        addView(
            hintHolder as View,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The hint is posted to run 50 ms after attachment, not inside this callback.
        postDelayed({
            showReorderHint()
        }, 50)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // scale = (h - button space) / minimum bins height, kept within 0 to 1. With h 1000,
        // button space 200 and minimum 1000, the scale is 0.8. A view tall enough keeps 1, and a
        // view shorter than the button space gets 0.
        val scale = ((h - SPACE_NEEDED_FOR_BUTTONS_PX) / MIN_BIN_VIEWS_HEIGHT_PX).coerceIn(0f, 1f)
        binsView.scaleX = scale
        binsView.scaleY = scale
    }

    private fun showReorderHint() {
        val hint = ToastHint(
            NativeToastHintStyle.SUCCESS,
            settings.reorderHintText,
            null,
            true
        )

        hintPresenter.showToast(hint)
    }

    private fun onConfirmClick(view: View) {
        // This is the same grid instance that EditListener changes in place, so it holds every
        // move made so far.
        listener?.onEditingFinished(this, grid)
    }

    private fun onRescanClick(view: View) {
        listener?.onEditingCancelled(this)
    }

    companion object {
        /**
         * Smallest possible height of the bin views.
         */
        private val MIN_BIN_VIEWS_HEIGHT_PX: Float by lazy {
            // Both pixel sizes are read from their providers once, on first use, and then shared
            // by every instance.
            MinBinViewsHeightProvider.instance()
        }

        /**
         * Extra space needed - at least - to show buttons.
         */
        private val SPACE_NEEDED_FOR_BUTTONS_PX: Float by lazy {
            SpaceNeededForButtonsProvider.instance()
        }

        @JvmStatic
        @Throws(IllegalStateException::class)
        fun newInstance(
            context: Context,
            grid: BarcodeSpatialGrid,
            settings: BarcodeSpatialGridEditorViewSettings
        ): BarcodeSpatialGridEditorView {
            return BarcodeSpatialGridEditorView(
                context,
                grid,
                settings
            )
        }

    }

    /**
     * Swaps the contents of two cells in the grid. For example, moving (0,0) to (3,1) puts the old
     * (3,1) content, which may be null, into (0,0).
     */
    private inner class EditListener : BinsView.OnEditListener {
        override fun onEdited(
            binsView: BinsView,
            from: BinsCoordinate,
            to: BinsCoordinate
        ) {
            val binToMove = grid.elementAt(from.row, from.column)

            // A drop on the same cell writes the element back to its own cell and never reads a
            // destination.
            if (from == to) {
                grid.setElementAt(from.row, from.column, binToMove)
                return
            }

            // The destination is read before either write, so neither element is overwritten and
            // lost.
            val binOnTheDestination = grid.elementAt(to.row, to.column)
            grid.setElementAt(from.row, from.column, binOnTheDestination)
            grid.setElementAt(to.row, to.column, binToMove)
        }
    }

}
