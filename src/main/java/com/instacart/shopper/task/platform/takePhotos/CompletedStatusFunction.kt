/*
 * Records Completed as the status of the given photo id, as the last step once every operation in
 * a photo's chain has succeeded.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class CompletedStatusFunction(private val impl: TaskPhotoProcessorImpl) : Function<String, Completable> {
  override fun apply(id: String): Completable {
    return impl.updateStatus(
      id,
      Status.Completed
    )
  }
}
