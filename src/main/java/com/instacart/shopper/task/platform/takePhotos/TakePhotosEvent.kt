/*
 * Lists the events the photo-taking screen can receive. Events without parameters are plain
 * classes rather than data classes, so two instances are never equal and each one is distinct.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.mvi.MviEvent

sealed class TakePhotosEvent : MviEvent() {
    class ScreenLoad : TakePhotosEvent()
    class ShowBadge : TakePhotosEvent()
    class StartPhotoCapture : TakePhotosEvent()
    class StartPhotoProcessor : TakePhotosEvent()
    class ObservePhotos : TakePhotosEvent()
    class OmegaMoveNext : TakePhotosEvent()
    class AutoStartPhotoCapture : TakePhotosEvent()
    /**
     * Submit carries the count of completed photos plus an optional prompt configuration.
     */
    data class Submit(val countCompleted: Int, val promptConfig: PromptConfig?) : TakePhotosEvent()
    class DismissError : TakePhotosEvent()
    data class ProcessNewPhoto(val photoPath: String) : TakePhotosEvent()
    data class RemovePhoto(val photoPath: String) : TakePhotosEvent()
    data class RetryPhoto(val photoPath: String) : TakePhotosEvent()
    data class ViewImage(val photoPath: String) : TakePhotosEvent()
}
