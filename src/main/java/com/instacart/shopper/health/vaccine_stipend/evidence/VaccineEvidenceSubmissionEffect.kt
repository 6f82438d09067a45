/*
 * One-off actions of the evidence capture screen. ShowPostCaptureOptions carries the new photo
 * file and a photo count.
 */
package com.instacart.shopper.health.vaccine_stipend.evidence

import java.io.File

sealed class VaccineEvidenceSubmissionEffect {
    class CloseScreen : VaccineEvidenceSubmissionEffect()
    class RestartPreview : VaccineEvidenceSubmissionEffect()
    data class RenderError(val throwable: Throwable) : VaccineEvidenceSubmissionEffect()
    data class ShowPostCaptureOptions(val file: File, val fileCount: Int) : VaccineEvidenceSubmissionEffect()
}
