// Stands in for the device-signal SDK's ScanFilterType: the package scans its collectors ask for.
// DEFAULT is the plain scan (no extra package-manager flags, level 0).
package com.alvotia.internal

object ScanFilterType {
    @JvmField
    val DEFAULT: BaseSignalState = object : BaseSignalState() {
        override fun getFlag(): Boolean = false

        override fun getLevel(): Int = 0
    }
}
