/*
 * Sheet result carrying the eyebrow to show, or null for none.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

data class EyebrowResult(val eyebrow: EyebrowData?) : BatchListSheetResult()
