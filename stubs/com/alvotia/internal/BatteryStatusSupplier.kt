// Stands in for the device-signal SDK's BatteryStatusSupplier: reads the battery status from the
// battery broadcast the reader took, into the status record the SDK reports (ScanConfig): present,
// plugged in, level, scale, status, health, level as a share of the scale, temperature, technology
// and plug type. No broadcast gives null.
package com.alvotia.internal

import android.os.BatteryManager

internal class BatteryStatusSupplier(private val reader: BatteryStatusReader) : () -> ScanConfig? {
    override fun invoke(): ScanConfig? {
        val intent = reader.batteryIntent ?: return null
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        return ScanConfig(
            intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false),
            plugged > 0,
            level,
            scale,
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1),
            intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1),
            if (level >= 0 && scale > 0) level.toDouble() / scale else -1.0,
            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1),
            intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
            if (plugged >= 0) plugged else null,
        )
    }
}
