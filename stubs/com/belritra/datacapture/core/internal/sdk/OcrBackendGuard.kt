// Stand-in for the scanning SDK's OCR backend guard: holds the text-recognition backend in use.
package com.belritra.datacapture.core.internal.sdk

object OcrBackendGuard {
    @Volatile
    var backend: OcrBackend? = null
        private set

    @JvmStatic
    fun setBackend(backend: OcrBackend) {
        this.backend = backend
    }
}
