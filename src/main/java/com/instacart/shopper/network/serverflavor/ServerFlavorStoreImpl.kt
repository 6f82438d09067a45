/*
 * Persists the server flavor as its header string in the preference store and clears it on logout.
 */
package com.instacart.shopper.network.serverflavor

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.preferencestore.PreferenceStore

private const val KEY_PREFERENCE_SERVER_FLAVOR = "server_flavor"

internal class ServerFlavorStoreImpl(private val preferenceStore: PreferenceStore) : ServerFlavorStore, UserLogoutCallback {

    override var serverFlavor: ServerFlavor?
        get() {
            val flavorValue = preferenceStore.getString(KEY_PREFERENCE_SERVER_FLAVOR) ?: return null

            // The value is parsed on each read, so a stored string that matches no flavor reads as
            // null.
            return ServerFlavor.fromString(flavorValue)
        }
        set(value) {
            if (value != null) {
                preferenceStore.setString(KEY_PREFERENCE_SERVER_FLAVOR, value.value)
            } else {
                // Setting null removes the key, so the getter returns null afterwards.
                preferenceStore.removeString(KEY_PREFERENCE_SERVER_FLAVOR)
            }
        }

    override fun logout() {
        serverFlavor = null
    }
}
