/*
 * Marks a newly seen photo Waiting, then emits its id, so the status is stored before processing
 * starts and later cache emissions skip the photo as already tracked.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class WaitingPhotoMapper(private val impl: TaskPhotoProcessorImpl) : Function<String, Observable<String>> {
  override fun apply(id: String): Observable<String> {
    Timber.d("TaskPhotoProcessor: Processing new photo: $id")
    return impl.updateStatus(id, Status.Waiting)
      .andThen(Observable.just(id))
  }
}
