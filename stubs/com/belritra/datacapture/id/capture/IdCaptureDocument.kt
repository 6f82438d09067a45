// Stand-in for the scanning SDK's IdCaptureDocument: a document kind that ID capture accepts or
// rejects, by type and issuing region.
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.IdCaptureRegion

interface IdCaptureDocument {
    val region: IdCaptureRegion

    val documentType: IdCaptureDocumentType
}
