// Stand-in for the scanning SDK's CapturedId: the fields read from one identity document, from its
// printed face (viz) and its barcode. Only the native engine fills one.
package com.belritra.datacapture.id.data

import com.belritra.datacapture.id.capture.IdCaptureDocument
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId

class CapturedId(
    val fullName: String?,
    val firstName: String?,
    val lastName: String?,
    val documentNumber: String?,
    val dateOfBirth: DateResult?,
    val dateOfExpiry: DateResult?,
    val issuingCountry: IdCaptureRegion?,
    val document: IdCaptureDocument?,
    val viz: VizResult?,
    val barcode: BarcodeResult?,
    val nativeImpl: NativeCapturedId? = null,
) {
    companion object {
        /** A captured id that only the native object stands for: no field was read on this side. */
        internal fun forNativeImpl(source: NativeCapturedId): CapturedId =
            CapturedId(null, null, null, null, null, null, null, null, null, null, source)
    }
}

/** What was read from a document's printed face. */
class VizResult(val issuingJurisdiction: String?)

/** What was read from a document's barcode. */
class BarcodeResult(val issuingJurisdiction: String?, val issuingJurisdictionIso: String?)
