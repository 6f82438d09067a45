package com.instacart.shopper.evidence_upload.impl

/**
 * Shown with showError; retry is hidden when the camera was closed.
 */
class ErrorEffect(val error: Throwable) : Effect()
