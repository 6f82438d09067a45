/*
 * The view-layer photo model: a file path plus one of four states, where only Processing carries a
 * progress value.
 */
package com.instacart.shopper.task.platform.takePhotos

interface TakePhotosVMData {
    data class Photo(
        val photoPath: String,
        val status: Status
    ) {
        sealed class Status {
            data object Waiting : Status()
            data class Processing(val progress: Double) : Status()
            data object Failed : Status()
            data object Completed : Status()
        }
    }
}
