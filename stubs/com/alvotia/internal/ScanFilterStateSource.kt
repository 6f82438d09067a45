// Stands in for the device-signal SDK's ScanFilterStateSource: the source of the Wi-Fi scan filter's
// state; the stand-in's filter has no state of its own.
package com.alvotia.internal

class ScanFilterStateSource : () -> Any? {
    override fun invoke(): Any? = null
}
