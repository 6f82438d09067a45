/*
 * Emits a retried path only if its stored status is Failed; any other or missing status drops the
 * retry.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class RetryStatusFunction(private val impl: TaskPhotoProcessorImpl) : Function<String, Maybe<String>> {
  override fun apply(photoPath: String): Maybe<String> {
    return impl.taskPhotoStatusCache
      .loadStatus(photoPath)
      .filter(FailedStatusPredicate)
      .map(PhotoPathFunction(photoPath))
  }
}
