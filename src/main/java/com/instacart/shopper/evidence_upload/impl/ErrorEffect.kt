package com.instacart.shopper.evidence_upload.impl

/**
 * Shown with showError; not logged when the camera was closed.
 */
class ErrorEffect(val error: Throwable) : Effect()
