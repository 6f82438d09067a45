/*
 * Maps a Route to an Intent, with DefaultIntentProvider as one implementation.
 */
package com.instacart.shopper.navigation

import android.content.Intent

interface IntentProvider {

    fun intentFor(route: Route): Intent

}
