/*
 * Ignores the loaded status and returns the path captured at construction, turning a filtered
 * status lookup back into the photo path.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.task.platform.takePhotos.TaskPhotoStatusCacheData.PhotoStatus

import io.reactivex.rxjava3.functions.Function

class PhotoPathFunction(private val photoPath: String) : Function<ISOptional<PhotoStatus>, String> {
  override fun apply(statusOptional: ISOptional<PhotoStatus>): String = photoPath
}
