/*
 * Tells the batch-list map screen apart from single-batch mode, each carrying an analytics event
 * name string.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.shopper.batch.acceptance.analytics.EventName

enum class BatchListMode(val eventName: String) {
  BATCH_LIST("batch_list_map"),
  BATCH(EventName.ON_DEMAND.key)
}
