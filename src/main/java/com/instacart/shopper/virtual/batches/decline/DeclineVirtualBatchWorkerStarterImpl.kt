/*
 * Holds the WorkManager instance DeclineVirtualBatchImpl enqueues decline jobs on.
 */
package com.instacart.shopper.virtual.batches.decline

import androidx.work.impl.WorkManagerImpl
import javax.inject.Inject

class DeclineVirtualBatchWorkerStarterImpl @Inject constructor(
  val workManager: WorkManagerImpl,
)
