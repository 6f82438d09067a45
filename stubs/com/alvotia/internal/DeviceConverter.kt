// Stands in for the device-signal SDK's DeviceConverter: reads a paired Bluetooth device into its
// details; a value that can't be read is null.
package com.alvotia.internal

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

class DeviceConverter {
    companion object {
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun convert(device: BluetoothDevice): DeviceDetails = DeviceDetails(
            runCatching { device.name }.getOrNull(),
            runCatching { device.address }.getOrNull(),
            runCatching { device.type }.getOrNull(),
            runCatching { device.bluetoothClass?.deviceClass }.getOrNull(),
        )
    }
}
