/*
 * Contract with one method that starts the batch trigger listener.
 */
package com.instacart.shopper.automate.batch.trigger

interface BatchTriggerRepo {
    fun startBatchTriggerListener()
}
