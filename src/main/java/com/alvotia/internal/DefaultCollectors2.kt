package com.alvotia.internal

internal object DefaultCollectors2 : () -> List<ApiIdentity> {
    override fun invoke(): List<ApiIdentity> {
        // A new list on each call, in this fixed order.
        return listOf(DeviceCollector, SensorCollector)
    }
}
