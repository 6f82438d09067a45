// Stands in for the device-signal SDK's DeviceDetails: one paired Bluetooth device, by name, address,
// type and class.
package com.alvotia.internal

data class DeviceDetails(val name: String?, val address: String?, val type: Int?, val deviceClass: Int?)
