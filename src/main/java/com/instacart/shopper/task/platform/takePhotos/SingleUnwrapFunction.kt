/*
 * Identity function; under flatMap it flattens the nested Single that the operation reduce
 * produces.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

object SingleUnwrapFunction : Function<Single<String>, Single<String>> {
  override fun apply(singleString: Single<String>): Single<String> = singleString
}
