/*
 * Holds splash UI state; the splash stays visible by default, with no sheet.
 */
package com.instacart.shopper.splash.screen

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class SplashState(
    val keepSplashScreenOn: Boolean = true,
    val privacySheet: SheetDelegate? = null
)
