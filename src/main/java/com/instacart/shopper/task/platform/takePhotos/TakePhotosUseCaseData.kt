/*
 * Groups the photo model with its status, which is waiting, processing with a numeric progress
 * value, completed or failed.
 */
package com.instacart.shopper.task.platform.takePhotos

class TakePhotosUseCaseData {
    data class Photo(
        val path: String,
        val status: Status,
    )

    sealed class Status {
        data object Waiting : Status()
        data class Processing(val progress: Double) : Status()
        data object Completed : Status()
        data object Failed : Status()
    }
}
