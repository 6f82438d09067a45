/*
 * Lists the four sheet positions, from fully expanded down to minimized, in declared order.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

enum class BatchListState {
    FULLY_EXPANDED,

    HALF_EXPANDED,

    COLLAPSED,

    MINIMIZED
}
