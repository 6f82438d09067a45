// Stands in for the device-signal SDK's BluetoothAdapterProvider: the collector's Bluetooth adapter
// from the system's Bluetooth service, or null when there is none.
package com.alvotia.internal

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

class BluetoothAdapterProvider(private val collector: BluetoothDeviceCollector) : () -> BluetoothAdapter? {
    override fun invoke(): BluetoothAdapter? =
        try {
            (collector.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        } catch (e: Throwable) {
            null
        }
}
