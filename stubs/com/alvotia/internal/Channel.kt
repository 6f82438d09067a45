// Stands in for the device-signal SDK's Channel: one of the channels the SDK knows, by name.
package com.alvotia.internal

abstract class Channel {
    abstract val name: String
}
