/*
 * Passes a loaded photo status only when its status is Failed; a null value in the optional fails
 * the test, so retries skip photos with no status.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.functions.Predicate

object FailedStatusPredicate : Predicate<ISOptional<PhotoStatus>> {
  override fun test(photoStatusOptional: ISOptional<PhotoStatus>): Boolean =
    photoStatusOptional.value?.status == Status.Failed
}
