// Stands in for the device-signal SDK's Uploader, which sends a batch to the SDK's server with the
// given headers. There is no such server here: every send fails, at once, with an upload error.
package com.alvotia.internal

open class Uploader {
    fun interface ResponseCallback {
        fun onResponse(response: Any?)
    }

    fun interface ErrorCallback {
        fun onError(error: UploadError)
    }

    open fun send(
        batch: EventBatch,
        compress: Boolean,
        headers: Map<String, String>,
        onSuccess: ResponseCallback,
        onFailure: ErrorCallback,
    ) {
        onFailure.onError(UploadError("The SDK's server is not reachable"))
    }
}
