/*
 * Logs a debug message when the processor stream completes without error.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.log.legacy.Timber

import io.reactivex.rxjava3.functions.Action

class TaskPhotoProcessorCompletionAction : Action {
  override fun run() {
    Timber.d("TaskPhotoProcessor: Processor completed")
  }
}
