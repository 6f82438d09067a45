/*
 * Turns on edge-to-edge drawing for an activity, with the system bar icon colors picked from a
 * SystemBarForegroundColor rather than the device's night mode. Each bar's style comes from
 * SystemBarStyle.auto, whose dark-mode callback ignores the resources and calls detectDarkMode. A
 * true result selects the dark scrim and light icons.
 */
package com.instacart.shopper.edge.to.edge

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.ColorUtils

internal val DefaultNavigationBarLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
internal val DefaultNavigationBarDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * Shopper edge-to-edge implementation built on [enableEdgeToEdge], with the system bar
 * foreground colors chosen by [SystemBarForegroundColor] instead of the device's night mode.
 */
@SuppressLint("EdgeToEdgeUsage")
fun ComponentActivity.enableEdgeToEdgeShopper(
    statusBarColor: SystemBarForegroundColor = SystemBarForegroundColor.Dark,
    navigationBarColor: SystemBarForegroundColor = SystemBarForegroundColor.Dark
) {
    // Both scrims are transparent, so only the status bar's icon color changes.
    val statusBarStyle = SystemBarStyle.auto(
        lightScrim = Color.TRANSPARENT,
        darkScrim = Color.TRANSPARENT,
        detectDarkMode = { resources ->
            detectDarkMode(statusBarColor)
        }
    )
    // The navigation bar keeps a translucent scrim and uses the light or dark constant above,
    // depending on detectDarkMode.
    val navigationBarStyle = SystemBarStyle.auto(
        lightScrim = DefaultNavigationBarLightScrim,
        darkScrim = DefaultNavigationBarDarkScrim,
        detectDarkMode = { resources ->
            detectDarkMode(navigationBarColor)
        }
    )

    enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}

/**
 * Returns true when the bar should be treated as having a dark background. Infer gives true only
 * for a fully opaque color with luminance under 0.5. Opaque black (luminance 0) gives true; any
 * translucent color gives false.
 */
private fun detectDarkMode(color: SystemBarForegroundColor): Boolean {
    return when (color) {
        SystemBarForegroundColor.Dark -> false
        SystemBarForegroundColor.Light -> true
        is SystemBarForegroundColor.Infer -> {
            (Color.alpha(color.backgroundColor) >= Color.alpha(Color.WHITE) && ColorUtils.calculateLuminance(color.backgroundColor) < 0.5)
        }
    }
}
