package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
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

  /**
   * Processes each cached photo that has no status yet, after marking it Waiting, and each retried
   * path whose status is Failed.
   */
  fun process(): Completable {
    val newPhotos = taskPhotoCache.observePhotos()
      .flatMap(ListToObservableFunction)
      .map(AbsolutePathFunction)
      .flatMapMaybe(CachedPhotoStatusFunction(this))
      .flatMap(WaitingPhotoMapper(this))
    val retriedPhotos = retrySubject.flatMapMaybe(RetryStatusFunction(this))
    return Observable.merge(newPhotos, retriedPhotos)
      .flatMapCompletable(ProcessPhotoFunction(this))
      .doOnComplete(TaskPhotoProcessorCompletionAction())
      .onErrorResumeNext(ProcessErrorFunction)
  }
}
