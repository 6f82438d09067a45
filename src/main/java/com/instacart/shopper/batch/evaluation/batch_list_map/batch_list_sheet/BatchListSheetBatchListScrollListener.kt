package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import androidx.recyclerview.widget.RecyclerView

internal class BatchListSheetBatchListScrollListener(private val sheetView: BatchListSheetView):
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(-1) is true while content remains above, so isScrolledToTop is true
        // when the list is not at its top.
        val isScrolledToTop = sheetView.binding.batchListView.canScrollVertically(-1)
        // Topview is the background container that is behind the handle
        sheetView.binding.expandingSheet.sheetTopView.isSelected = isScrolledToTop
        // The header divider is selected when the batch list can not scroll up;
        // it is the view between the header and the batch list
        sheetView.binding.sheetHeaderDivider.isSelected = !isScrolledToTop
    }

}
