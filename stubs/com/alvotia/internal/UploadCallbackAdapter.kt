// Stands in for the device-signal SDK's UploadCallbackAdapter: the end of a batch upload as a call,
// handed on to the upload's callback when there is one.
package com.alvotia.internal

class UploadCallbackAdapter(private val callback: UploadCallback?) : (Boolean, List<*>) -> Unit {
    override fun invoke(sent: Boolean, sentIds: List<*>) {
        callback?.onComplete(sent, sentIds)
    }
}
