package com.instacart.shopper.task.platform.takePhotos

/**
 * [desiredPhotosQuantity] specifies a desired amount of photos to take per prompt.
 */
data class PromptConfig(
    val desiredPhotosQuantity: Int,
    val title: TitleData,
    val subtitle: String,
    val secondaryButtonText: String,
    val primaryButtonText: String,
)
