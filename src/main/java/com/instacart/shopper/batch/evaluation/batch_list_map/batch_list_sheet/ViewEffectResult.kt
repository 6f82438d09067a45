/*
 * Unlike RouteViewEffectResult, this result event is typed to BatchListSheetEffect as a whole.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

data class ViewEffectResult(val effect: BatchListSheetEffect) : BatchListSheetResult()
