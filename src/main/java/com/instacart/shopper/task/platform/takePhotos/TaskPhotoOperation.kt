/*
 * Declares one asynchronous step that takes a photo path and emits a string result.
 */
package com.instacart.shopper.task.platform.takePhotos

import io.reactivex.rxjava3.core.Single

interface TaskPhotoOperation {

    fun perform(path: String): Single<String>
}
