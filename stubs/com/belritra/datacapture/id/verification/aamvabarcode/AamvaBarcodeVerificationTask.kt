// Stand-in for the scanning SDK's AamvaBarcodeVerificationTask: the pending outcome of one verification,
// set once to a result or an error.
package com.belritra.datacapture.id.verification.aamvabarcode

class AamvaBarcodeVerificationTask private constructor() {
    var result: AamvaBarcodeVerificationResult? = null
        private set
    var error: Throwable? = null
        private set

    fun _setResult(result: AamvaBarcodeVerificationResult) {
        this.result = result
    }

    fun _setError(error: Throwable) {
        this.error = error
    }

    companion object {
        fun _create(): AamvaBarcodeVerificationTask = AamvaBarcodeVerificationTask()
    }
}
