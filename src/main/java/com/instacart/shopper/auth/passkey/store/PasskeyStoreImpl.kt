/*
 * Keeps passkey state in the preference store and also exposes the passkey feature switch.
 */
package com.instacart.shopper.auth.passkey.store

import com.instacart.shopper.auth.passkey.featureswitch.PasskeyFeatureSwitchImpl
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.preferencestore.boolean

class PasskeyStoreImpl(
    val sharedPrefs: PreferenceStore,
    val passkeyFeatureSwitch: PasskeyFeatureSwitchImpl
) {
    /**
     * Read and written through the boolean preference delegate under this key, with true passed as
     * its second argument.
     */
    var passkeyCreationVisited: Boolean by sharedPrefs.boolean(
        "passkeys.creation_screen_visited",
        true
    )
}
