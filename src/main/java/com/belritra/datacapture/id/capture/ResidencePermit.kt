/*
 * Represents a residence permit for a caller-chosen region, with a fixed document type.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

data class ResidencePermit(override val region: IdCaptureRegion) : IdCaptureDocument {
    /**
     * This is not a constructor property, so equality and copy use region only.
     */
    override val documentType: IdCaptureDocumentType = IdCaptureDocumentType.RESIDENCE_PERMIT
}
