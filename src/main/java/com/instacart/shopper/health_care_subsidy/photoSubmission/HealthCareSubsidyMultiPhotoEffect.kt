/*
 * Defines a closed set of effect values for multi-photo submission. There are four plain signals,
 * an Error with title and message string resources plus an optional cause, and a PhotoCaptured
 * with the file and image count, from which it derives button label resources.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import androidx.annotation.StringRes
import com.instacart.shopper.earnings.health.care.subsidy.impl.R
import java.io.File

sealed class HealthCareSubsidyMultiPhotoEffect {
    // Stateless subclasses are equal when they are of the same class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data class subclasses generate their own equals, so this version governs only the plain
        // ones: two separate Cancel() instances compare equal.
        return other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int = javaClass.hashCode()

    class Cancel : HealthCareSubsidyMultiPhotoEffect()
    class EvidenceSubmittedEffect : HealthCareSubsidyMultiPhotoEffect()
    class ShowCameraView : HealthCareSubsidyMultiPhotoEffect()
    class StartCamera : HealthCareSubsidyMultiPhotoEffect()

    data class Error(
        @StringRes val titleStringRes: Int,
        @StringRes val messageStringRes: Int,
        val error: Throwable?
    ) : HealthCareSubsidyMultiPhotoEffect()

    data class PhotoCaptured(
        val file: File,
        val imageCount: Int
    ) : HealthCareSubsidyMultiPhotoEffect() {
        // Exactly one image picks the singular label, and any other count, 0 included, picks the
        // plural.
        val submitResId = if (imageCount == 1) R.string.multiPhoto_submitPhoto else R.string.multiPhoto_submitPhotos
        val addAnotherResId = R.string.multiPhoto_addAnother
        val retakeResId = com.instacart.shopper.core.utils.android.R.string.text_retake_photo
    }
}
