/*
 * Declares the parent contract from which the activity obtains the Dagger factory for its screen
 * component.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ConsentPreferencesComponent {
    interface Parent {
        fun consentPreferencesComponentFactory(): DaggerISAppComponent.ConsentPreferencesComponent_58b845e5Factory
    }
}
