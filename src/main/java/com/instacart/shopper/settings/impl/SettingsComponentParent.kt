/*
 * Declares a nested Parent contract that must supply a LocationClientRouletteImpl through
 * settingsComponent().
 */
package com.instacart.shopper.settings.impl

import com.instacart.shopper.location.LocationClientRouletteImpl

interface SettingsComponent {
    interface Parent {
        fun settingsComponent(): LocationClientRouletteImpl
    }
}
