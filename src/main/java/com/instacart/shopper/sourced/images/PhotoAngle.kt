/*
 * Models the camera shot types, each pairing a numeric id with camera title and instruction string
 * resources, while every angle shares one image-review instruction string.
 */
package com.instacart.shopper.sourced.images

import androidx.annotation.StringRes
import com.instacart.shopper.sourced.images.impl.R

sealed class PhotoAngle(
    open val id: Int,
    @StringRes open val cameraTitleRes: Int,
    @StringRes open val cameraInstructionsRes: Int
) {
    @StringRes
    val imageReviewInstructions: Int = R.string.image_review_instructions

    /**
     * Undefined takes id 0 but reuses the front-angle strings, so its camera text is the same as
     * AngleFront's.
     */
    data object Undefined: PhotoAngle(0, R.string.camera_title_front, R.string.camera_instructions_front)

    data object AngleFront: PhotoAngle(1, R.string.camera_title_front, R.string.camera_instructions_front)

    data object AngleBack: PhotoAngle(2, R.string.camera_title_back, R.string.camera_instructions_back)


    data object AngleNutrition: PhotoAngle(3, R.string.camera_title_nutrition, R.string.camera_instructions_nutrition)

    data object AngleAdditional: PhotoAngle(4, R.string.camera_title_additional, R.string.camera_instructions_additional)
}
