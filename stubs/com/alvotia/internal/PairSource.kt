// Stands in for the device-signal SDK's PairSource: the source of two values read one after the
// other.
package com.alvotia.internal

interface PairSource {
    fun first(): Any?

    fun second(): Any?
}
