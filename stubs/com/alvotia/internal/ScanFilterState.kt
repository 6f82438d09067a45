// Stands in for the device-signal SDK's ScanFilterState: the Wi-Fi scan filter's state, read lazily
// from its source.
package com.alvotia.internal

class ScanFilterState(source: () -> Any?) {
    val state: Any? by lazy(source)
}
