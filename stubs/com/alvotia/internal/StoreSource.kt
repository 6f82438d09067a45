// Stands in for the device-signal SDK's StoreSource: which of the SDK's stores data is read from.
package com.alvotia.internal

abstract class StoreSource {
    companion object {
        /** The mark a store carries when it holds the SDK's data. */
        const val MARKER = 1
    }
}
