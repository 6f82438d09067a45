package com.instacart.shopper.task.platform.takePhotos

/**
 * Built from the photo cache, the status cache and the concrete photo processor.
 */
internal class TakePhotosUseCaseImpl(
    internal val taskPhotoCache: TaskPhotoCache,
    private val taskPhotoStatusCache: TaskPhotoStatusCache,
    internal val taskPhotoProcessor: TaskPhotoProcessorImpl,
)
