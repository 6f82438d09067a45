package com.instacart.shopper.health.vaccine_stipend.evidence

import java.io.File

/**
 * evidence holds the captured photo files in capture order; isProcessing is true while a capture
 * or submission runs.
 */
data class VaccineEvidenceSubmissionState(
    val evidence: List<File>,
    val isProcessing: Boolean,
)
