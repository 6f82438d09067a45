// Stand-in for the device-signal SDK's sensor description: a sensor's name and vendor.
package com.alvotia.internal

class SensorInfo(@JvmField val name: String?, @JvmField val vendor: String?)
