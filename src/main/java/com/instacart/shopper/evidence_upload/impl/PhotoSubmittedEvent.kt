/*
 * Event carrying the photo file that the view model uploads.
 */
package com.instacart.shopper.evidence_upload.impl

import java.io.File

internal data class PhotoSubmittedEvent(val file: File): Event()
