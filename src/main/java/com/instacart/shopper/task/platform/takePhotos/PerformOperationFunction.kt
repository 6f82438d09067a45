/*
 * Runs one operation on the incoming id, then passes the id that operation emits to the progress
 * step, which records progress for this rank before the chain continues.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PerformOperationFunction(
  private val operation: TaskPhotoOperation,
  private val operations: List<TaskPhotoOperation>,
  private val operationRank: Int,
  private val impl: TaskPhotoProcessorImpl
) : Function<String, Single<String>> {
  override fun apply(id: String): Single<String> = operation.perform(id).flatMap(
    ProcessingProgressFunction(
      operations = operations,
      operationRank = operationRank,
      impl = impl
    )
  )
}
