/*
 * Models the cooler photos to upload: a top view, and a side view tied to an evidence id.
 */
package com.instacart.shopper.training.info

sealed interface FoodSafetyEvidencePhotoUploader {
    sealed interface Photo {
        val imagePath: String

        data class Top(override val imagePath: String) : Photo

        data class Side(override val imagePath: String, val evidenceId: Int) : Photo
    }
}
