/*
 * Records fractional progress after an operation finishes, then re-emits the id so the next
 * operation in the chain receives it.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus.Status

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProcessingProgressFunction(
  private val operations: List<TaskPhotoOperation>,
  private val operationRank: Int,
  private val impl: TaskPhotoProcessorImpl
) : Function<String, Single<String>> {
  override fun apply(id: String): Single<String> {
    // E.g. rank 1 of 2 gives 0.5, and rank 2 of 2 gives 1.0.
    val progress = (1.0 / operations.size) * operationRank
    return impl
      .updateStatus(
        id,
        Status.Processing(progress)
      )
      .andThen(Single.just(id))
  }
}
