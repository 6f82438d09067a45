/*
 * Holds a PreferenceStore as a public property and declares no other members.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.shopper.preferencestore.PreferenceStore

class DigitalScaleHubRepoImpl(
    val sharedPreferences: PreferenceStore
) {
}
