package com.instacart.shopper.start.batch.fast

import com.instacart.shopper.dao.batch_cancelled.BatchCancelledInfoDao

/**
 * Holds the stored batch-cancelled sheets: the push handler inserts them and the observer shows
 * and deletes them.
 */
class BatchCancelledRepoImpl(
    val dao: BatchCancelledInfoDao
)
