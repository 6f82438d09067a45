/*
 * Defines intermediate values: a plain CreateCamera, a captured file with its image count, a
 * wrapped effect to pass through, and a retake carrying an optional file.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import java.io.File

sealed class HealthCareSubsidyMultiPhotoResult {
    // Stateless subclasses are equal when they are of the same class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int = javaClass.hashCode()

    class CreateCamera : HealthCareSubsidyMultiPhotoResult()
    data class PhotoCaptured(val file: File, val imageCount: Int) : HealthCareSubsidyMultiPhotoResult()

    data class EffectResult(val effect: HealthCareSubsidyMultiPhotoEffect) : HealthCareSubsidyMultiPhotoResult()

    /**
     * The file may be null, matching the nullable file in RetakeClick.
     */
    data class RetakeResult(val file: File?) : HealthCareSubsidyMultiPhotoResult()
}
