// Stands in for the device-signal SDK's NetworkTypeHandler: hands each telephony state the system
// reports to the collector, which tells its listeners.
package com.alvotia.internal

class NetworkTypeHandler(private val collector: TelephonyCollector) : (Int) -> Unit {
    override fun invoke(state: Int) {
        collector.notifyListeners(state)
    }
}
