/*
 * Holds the WorkManagerImpl that the submit supplier enqueues workers through.
 */
package com.instacart.shopper.delivering.state.rpc.notdelivered

import androidx.work.impl.WorkManagerImpl

class NotDeliveredReasonApiImpl(
    val workManager: WorkManagerImpl
)
