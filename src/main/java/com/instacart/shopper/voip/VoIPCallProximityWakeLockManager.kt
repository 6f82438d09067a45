/*
 * Holds a power manager and a mutable wake lock slot; it acquires nothing itself.
 */
package com.instacart.shopper.voip

import android.os.PowerManager

import androidx.appcompat.view.ContextThemeWrapper

class VoIPCallProximityWakeLockManager(
    val context: ContextThemeWrapper,
    val powerManager: PowerManager
) {
    var wakeLock: PowerManager.WakeLock? = null
}
