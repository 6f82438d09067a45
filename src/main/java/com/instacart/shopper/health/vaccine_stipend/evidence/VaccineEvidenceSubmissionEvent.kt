package com.instacart.shopper.health.vaccine_stipend.evidence

import com.instacart.shopper.camera.legacy.CameraApi
import java.io.File
import java.util.UUID

sealed class VaccineEvidenceSubmissionEvent {
    class ClickBack : VaccineEvidenceSubmissionEvent()
    class DismissError : VaccineEvidenceSubmissionEvent()

    /**
     * Each capture gets its own uuid, which names the photo file in the cache folder.
     */
    data class TakePhoto(
        val cameraApi: CameraApi,
        val fileUuid: String = UUID.randomUUID().toString(),
    ) : VaccineEvidenceSubmissionEvent()

    data class RetakePhoto(val file: File) : VaccineEvidenceSubmissionEvent()
    class AddAnotherPhoto : VaccineEvidenceSubmissionEvent()
    class ClickSubmit : VaccineEvidenceSubmissionEvent()
}
