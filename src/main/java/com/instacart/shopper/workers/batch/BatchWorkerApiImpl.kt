package com.instacart.shopper.workers.batch

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BatchWorkerApiImpl(val workManager: WorkManagerImpl) {

  val executor: ExecutorService = Executors.newCachedThreadPool()

  /**
   * Queues the item image preload of the batch's deliveries once per batch; the check of earlier
   * runs blocks, so it runs on the executor.
   */
  fun executeItemImagesLoad(batchId: Long, orderDeliveryIds: List<Long>) {
    val batchUniqueTag = "item_images_load_$batchId"
    val workInfoListFuture = workManager.getWorkInfosForUniqueWork(batchUniqueTag)
    executor.execute(ItemImagesLoadTask(workInfoListFuture, batchUniqueTag, batchId, orderDeliveryIds, this))
  }

  companion object {
    // Workers built with this constraint wait until the device has a connected network.
    @JvmField
    val networkRequiredConstraint = Constraints
      .Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
  }

}
