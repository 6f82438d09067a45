/*
 * Holds the title and message text for a nudge sheet.
 */
package com.instacart.shopper.data.batch_nudge

data class BatchNudgeSheetCopy(val title: String, val message: String)
