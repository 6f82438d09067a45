package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.ids.shopper.sheet.expanding.PullListener

/**
 * A pull to expand the map does nothing, like the sheet's own empty pull listener.
 */
internal class BatchListSheetPullListener: PullListener {
    override fun onPullToExpandMap() = Unit
}
