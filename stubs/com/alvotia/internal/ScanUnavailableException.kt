// Stands in for the device-signal SDK's ScanUnavailableException: no Wi-Fi scan could be asked for.
package com.alvotia.internal

class ScanUnavailableException(val module: String) : DataException("Scan unavailable: $module") {
    override fun equals(other: Any?): Boolean = other is ScanUnavailableException && module == other.module

    override fun hashCode(): Int = module.hashCode()
}
