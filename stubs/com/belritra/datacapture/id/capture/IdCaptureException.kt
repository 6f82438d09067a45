// Stand-in for the scanning SDK's ID-capture error: what kind of failure it was and the native
// message.
package com.belritra.datacapture.id.capture

class IdCaptureException(val kind: Kind, message: String?) : Exception(message) {
    enum class Kind {
        UNDEFINED,
        INITIALIZATION_ERROR,
        PARSING_ERROR,
    }
}
