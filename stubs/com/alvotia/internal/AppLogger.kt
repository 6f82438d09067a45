// Stands in for the device-signal SDK's AppLogger, the settings the package readers consult: which
// reading modes (ModeFlags bits) are on. The default mode is on unless the app turns it off.
package com.alvotia.internal

open class AppLogger(@Volatile var enabledModes: Int = ModeFlags.DEFAULT) {
    fun isEnabled(mode: Int): Boolean = enabledModes and mode == mode
}
