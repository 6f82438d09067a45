/*
 * Status record per photo id: a photo moves from Waiting through Processing fractions 0.0 to 1.0
 * to Completed or Failed.
 */
package com.instacart.shopper.task.platform.takePhotos

class TaskPhotoStatusCacheData {
  data class PhotoStatus(val photoId: String, val status: Status) {
    constructor() : this("", Status.Waiting)

    sealed class Status {
      data object Waiting : Status()
      data class Processing(val progress: Double) : Status()
      data object Failed : Status()
      data object Completed : Status()
    }
  }
}
