/*
 * Holds a single public CacheRelay of Long batch ids.
 */
package com.instacart.shopper.dashboard.batch_feedback

import com.instacart.rx.CacheRelay

class ISBatchFeedbackRepoApiImpl {

  val needsFeedbackBatchId = CacheRelay<Long>()
}
