package com.instacart.shopper.health.vaccine_stipend.evidence

import java.io.File

/**
 * ProcessingAction marks work in flight; TriggerEffect leaves state alone and only yields an effect.
 */
sealed class VaccineEvidenceSubmissionResult {
    class ProcessingAction : VaccineEvidenceSubmissionResult()
    data class PhotoCaptured(val file: File, val fileCount: Int) : VaccineEvidenceSubmissionResult()
    data class RemovePhoto(val file: File) : VaccineEvidenceSubmissionResult()
    data class TriggerEffect(val effect: VaccineEvidenceSubmissionEffect) : VaccineEvidenceSubmissionResult()
}
