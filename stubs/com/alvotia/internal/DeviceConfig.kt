// Stands in for the device-signal SDK's DeviceConfig: the device's maker, model, OS name and OS
// version.
package com.alvotia.internal

data class DeviceConfig(val manufacturer: String?, val model: String?, val osName: String?, val osVersion: String?)
