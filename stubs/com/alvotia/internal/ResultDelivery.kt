// Stands in for the device-signal SDK's ResultDelivery: hands a signal source's outcome to its
// callback.
package com.alvotia.internal

object ResultDelivery {
    fun deliver(result: Result<Any?>, callback: CollectionCallback) {
        callback(result)
    }
}
