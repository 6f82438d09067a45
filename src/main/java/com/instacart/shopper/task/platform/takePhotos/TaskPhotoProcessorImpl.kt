package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shared holder of the caches and operation factory that each pipeline step reads through.
 */
class TaskPhotoProcessorImpl(
  val taskPhotoCache: TaskPhotoCache,
  val taskPhotoStatusCache: TaskPhotoStatusCache,
  val operationsFactory: TaskPhotoOperationsFactoryImpl
) {
  /**
   * A PublishSubject replays nothing, so paths sent before a subscriber attaches are dropped.
   */
  val  retrySubject = PublishSubject.create<String>()

  // Stores the given status for the photo in the status cache
  fun updateStatus(photoPath: String, status: Status): Completable =
    taskPhotoStatusCache.updateStatus(PhotoStatus(photoPath, status))
}
