/*
 * Last-resort handler for the whole processor stream: logs the error and completes normally, so
 * subscribers of process() never see the error, though processing has stopped.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.log.legacy.Timber

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Base error handler for processor errors
 */
object ProcessErrorFunction : Function<Throwable, Completable> {
  override fun apply(err: Throwable): Completable {
    Timber.e(err, "TaskPhotoProcessor: Task processor failed. Shopper blocked")
    return Completable.complete()
  }
}
