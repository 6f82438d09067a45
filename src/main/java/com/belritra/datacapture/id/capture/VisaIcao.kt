/*
 * Represents a document for a caller-chosen region, with its document type fixed to the ICAO visa
 * type.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

/**
 * An ICAO Machine Readable Visa document.
 */
data class VisaIcao(override val region: IdCaptureRegion) : IdCaptureDocument {
    /**
     * This is outside the constructor, so equality compares region alone.
     */
    override val documentType: IdCaptureDocumentType = IdCaptureDocumentType.VISA_ICAO
}
