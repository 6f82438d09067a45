/*
 * Reduce step that appends one operation to the photo's Single chain, so operations run one after
 * another, each on the id the previous one returned.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class OperationAccumulator(
  private val operations: List<TaskPhotoOperation>,
  private val impl: TaskPhotoProcessorImpl
) : BiFunction<Single<String>, TaskPhotoOperation, Single<String>> {
  override fun apply(single: Single<String>, operation: TaskPhotoOperation): Single<String> {
    // 1-based position of the first equal entry; e.g. the second of two operations gets rank 2.
    val operationRank = operations.indexOf(operation) + 1
    return single.flatMap(
      PerformOperationFunction(
        operation = operation,
        operations = operations,
        operationRank = operationRank,
        impl = impl
      )
    )
  }
}
