/*
 * Resolves the app store this app was installed from, or null when it is not recognised.
 */
package com.instacart.shopper.app_ratings

interface ISAppStoreProvider {
    fun getCurrentAppStore(): ISAppStore?
}
