package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.ids.shopper.sheet.expanding.PullListener

/**
 * Has no overrides, so every PullListener member keeps its default.
 */
internal class BatchListSheetPullListener: PullListener
