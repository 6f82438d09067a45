/*
 * Converts a stream error into an error result, so the scan-packages stream emits it instead of
 * failing.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object ScanPackagesDoneError : Function<Throwable, Result> {
  override fun apply(error: Throwable): Result {
    return Result.Error(error, null)
  }
}
