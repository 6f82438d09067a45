package com.instacart.shopper.workers.batch

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BatchWorkerApiImpl(val workManager: WorkManagerImpl) {

  val executor: ExecutorService = Executors.newCachedThreadPool()

  companion object {
    // Workers built with this constraint wait until the device has a connected network.
    @JvmField
    val networkRequiredConstraint = Constraints
      .Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
  }

}
