// Stands in for the device-signal SDK's ModeFlags: the bits of the SDK's reading modes.
package com.alvotia.internal

object ModeFlags {
    const val DEFAULT = 1
}
