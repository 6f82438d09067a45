/*
 * Emits the photo id only when the status cache holds no status for it, so photos already tracked
 * are skipped.
 */
package com.instacart.shopper.task.platform.takePhotos


import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class CachedPhotoStatusFunction(private val impl: TaskPhotoProcessorImpl) : Function<String, Maybe<String>> {
  override fun apply(photoId: String): Maybe<String> {
    return impl.taskPhotoStatusCache
      .loadStatus(photoId)
      .filter(NotPresentPredicate)
      .map(PhotoPathFunction(photoId))
  }
}
