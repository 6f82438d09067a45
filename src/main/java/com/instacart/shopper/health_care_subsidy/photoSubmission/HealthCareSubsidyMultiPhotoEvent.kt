/*
 * Defines the input values of the multi-photo flow. There are four plain signals that compare
 * equal by class, and data classes that carry the PhotoController and, for retake and capture, a
 * file or a file id.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import java.io.File
import java.util.UUID

sealed class HealthCareSubsidyMultiPhotoEvent {
    // Stateless subclasses are equal when they are of the same class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other != null && javaClass == other.javaClass
    }

    override fun hashCode(): Int = javaClass.hashCode()

    class CreateCamera : HealthCareSubsidyMultiPhotoEvent()
    class CancelClick : HealthCareSubsidyMultiPhotoEvent()
    class SubmitClick : HealthCareSubsidyMultiPhotoEvent()
    class DestroyCamera : HealthCareSubsidyMultiPhotoEvent()

    data class StartCamera(val controller: PhotoController) : HealthCareSubsidyMultiPhotoEvent()

    data class RetakeClick(val controllers: PhotoController, val file: File?) : HealthCareSubsidyMultiPhotoEvent()

    data class TakePhotoClick(
        val controllers: PhotoController,
        val fileUuid: UUID = UUID.randomUUID()
    ) : HealthCareSubsidyMultiPhotoEvent()
}
