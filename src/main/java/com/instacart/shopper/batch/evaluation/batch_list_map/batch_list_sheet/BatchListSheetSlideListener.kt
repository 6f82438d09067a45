package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.shopper.ids.shopper.sheet.expanding.SlideListener

/**
 * On each slide frame, repositions the buttons above the sheet and reports its state; a stored
 * half-expanded callback is dropped once the sheet collapses.
 */
internal class BatchListSheetSlideListener(private val view: BatchListSheetView):
    SlideListener {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        view.configureButtonsAboveSheet()
        view.notifySheetState(view.binding.expandingSheet.sheetState)
        if (view.binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            view.onSheetHalfExpanded = null
        }
    }
}
