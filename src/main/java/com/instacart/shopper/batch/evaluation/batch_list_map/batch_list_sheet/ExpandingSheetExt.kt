/*
 * Provides a fixed, read-only list of the integer states 1 and 2, visible across this module.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

internal val MOVING_SHEET_STATES =
    listOf(1, 2)
