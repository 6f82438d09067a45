/*
 * The cached photo model, identified only by its absolute file path.
 */
package com.instacart.shopper.task.platform.takePhotos

interface TaskPhotoCacheData {
    data class CachedPhoto(val absoluteImagePath: String)
}
