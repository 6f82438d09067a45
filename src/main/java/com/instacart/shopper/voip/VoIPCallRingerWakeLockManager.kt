/*
 * Shared ringer wake lock slot; VoIPCallManagerImpl stores, replaces and releases the lock it
 * creates here.
 */
package com.instacart.shopper.voip

import android.os.PowerManager

import androidx.appcompat.view.ContextThemeWrapper

class VoIPCallRingerWakeLockManager(
    val context: ContextThemeWrapper,
    val powerManager: PowerManager
) {
    var wakeLock: PowerManager.WakeLock? = null
}
