// Stands in for the device-signal SDK's UploadCallback: told, when a batch upload ends, whether any
// of it was sent and the ids of the items that were.
package com.alvotia.internal

fun interface UploadCallback {
    fun onComplete(sent: Boolean, sentIds: List<*>)
}
