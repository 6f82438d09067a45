package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.ids.shopper.sheet.expanding.SlideListener

/**
 * Has no overrides, so every SlideListener member keeps its default.
 */
internal class BatchListSheetSlideListener(private val view: BatchListSheetView):
    SlideListener
