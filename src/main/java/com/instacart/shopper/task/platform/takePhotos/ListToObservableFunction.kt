/*
 * Flattens each emitted list of cached photos into a stream of single photos in list order; an
 * empty list emits nothing.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoCacheData.CachedPhoto

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ListToObservableFunction : Function<List<CachedPhoto>, Observable<CachedPhoto>> {
  override fun apply(pendingPhotos: List<CachedPhoto>): Observable<CachedPhoto> =
    Observable.fromIterable(pendingPhotos)
}
