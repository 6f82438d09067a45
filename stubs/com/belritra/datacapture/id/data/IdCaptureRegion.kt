// Stand-in for the scanning SDK's IdCaptureRegion: the issuing region of a document; ANY matches all.
package com.belritra.datacapture.id.data

enum class IdCaptureRegion {
    ANY,
}
