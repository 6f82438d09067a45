// Stands in for the device-signal SDK's UploadError: why an upload failed.
package com.alvotia.internal

class UploadError(val message: String?, val cause: Throwable? = null)
