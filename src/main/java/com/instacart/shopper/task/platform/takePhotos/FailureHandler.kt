/*
 * Fallback for one photo's failed processing chain: logs the throwable as a warning and marks the
 * path Failed, which lets a later retry through the retry subject pick it up.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class FailureHandler(
  private val impl: TaskPhotoProcessorImpl,
  private val photoPath: String
) : Function<Throwable, Completable> {
  override fun apply(err: Throwable): Completable {
    Timber.w(err, "TaskPhotoProcessor: Error processing task photo")
    return impl.updateStatus(
      photoPath = photoPath,
      status = Status.Failed
    )
  }
}
