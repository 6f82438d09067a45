/*
 * Declares one callback, onBatchPush, which receives a batch ID string.
 */
package com.instacart.shopper.batch.evaluation.common

interface HomeLfwInteractionSupport {
    fun onBatchPush(batchId: String)
}
