// Stand-in for the scanning SDK's IdCaptureDocumentType: the kinds of identity document it tells apart.
package com.belritra.datacapture.id.data

enum class IdCaptureDocumentType {
    DRIVER_LICENSE,
    HEALTH_INSURANCE_CARD,
    ID_CARD,
    PASSPORT,
    REGION_SPECIFIC,
    RESIDENCE_PERMIT,
    VISA_ICAO,
}
