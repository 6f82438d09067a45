/*
 * Represents a document identified only by its region-specific subtype, with the region fixed
 * instead of supplied by the caller.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype

data class RegionSpecific(val subtype: RegionSpecificSubtype) : IdCaptureDocument {
    /**
     * Region is always ANY, so only the subtype tells documents apart; data-class equality
     * compares subtype alone.
     */
    override val region: IdCaptureRegion = IdCaptureRegion.ANY
    override val documentType: IdCaptureDocumentType = IdCaptureDocumentType.REGION_SPECIFIC
}
