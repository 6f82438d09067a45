/*
 * Maps a cached photo to its absolute image path, which the processor then uses as that photo's
 * status id.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.takePhotos.TaskPhotoCacheData.CachedPhoto

import io.reactivex.rxjava3.functions.Function

object AbsolutePathFunction : Function<CachedPhoto, String> {
  override fun apply(photo: CachedPhoto): String = photo.absoluteImagePath
}
