/*
 * Reads the current battery state from the sticky battery-changed broadcast and returns it as a
 * two-entry string map with a percentage level and a charge status.
 */
package com.instacart.shopper.app.health

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import androidx.core.content.ContextCompat

object DiagnosticsBattery {
    @JvmStatic
    fun batteryInfo(context: Context): Map<String, String> {
        // With a null receiver nothing is registered; the call only returns the last sticky
        // battery-changed intent.
        val intent = ContextCompat.registerReceiver(
            context,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            Context.RECEIVER_NOT_EXPORTED
        )
        val level: Int = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // The level is scaled to a percentage as a float, so level 45 with scale 50 gives "90.0".
        val batteryLevel: Float = level * 100 / scale.toFloat()
        val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING
        val isFull: Boolean = status == BatteryManager.BATTERY_STATUS_FULL
        // Charging is tested before full, and every other status code, including unknown, falls
        // through to "unplugged".
        val batteryStatus = when {
            isCharging -> "charging"
            isFull -> "full"
            else -> "unplugged"
        }
        return mapOf(
            "LEVEL" to "$batteryLevel",
            "STATUS" to "${batteryStatus}"
        )
    }
}
