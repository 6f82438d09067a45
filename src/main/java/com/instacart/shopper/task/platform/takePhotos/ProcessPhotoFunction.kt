/*
 * Per-photo pipeline: mark Processing(0.0), fold the operations into one sequential chain, then
 * mark Completed; any failure marks the path Failed instead.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Handles the processor work for each photo
 */
class ProcessPhotoFunction(
  private val impl: TaskPhotoProcessorImpl
) : Function<String, Completable> {

  override fun apply(path: String): Completable {
    val operationsFactory = impl.operationsFactory
    // List order is execution order; with these two entries, progress reads 0.5 and then 1.0.
    val operations: List<TaskPhotoOperation> = listOf(
      ResizeAndCompressOperation(operationsFactory.imageConfig),
      UploadOperation(operationsFactory.taskActionsRepo, operationsFactory.taskActionId)
    )

    // reduce yields Single<Single<String>>, which SingleUnwrapFunction flattens; onErrorComplete
    // keeps one photo's failure from ending the merged stream.
    return impl.updateStatus(
      path,
      Status.Processing(0.0)
    )
      .andThen(Observable.fromIterable(operations))
      .reduce(Single.just(path), OperationAccumulator(operations, impl))
      .flatMap(SingleUnwrapFunction)
      .flatMapCompletable(CompletedStatusFunction(impl))
      .onErrorResumeNext(FailureHandler(impl, path))
      .onErrorComplete()
  }
}
