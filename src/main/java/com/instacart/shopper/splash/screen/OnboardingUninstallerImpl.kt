/*
 * Exposes a ContextThemeWrapper as a public property and declares no methods.
 */
package com.instacart.shopper.splash.screen

import androidx.appcompat.view.ContextThemeWrapper

class OnboardingUninstallerImpl(
    val context: ContextThemeWrapper
)
