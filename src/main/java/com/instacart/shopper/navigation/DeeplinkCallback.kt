/*
 * One-method receiver for an Intent, with handling left to implementers.
 */
package com.instacart.shopper.navigation

import android.content.Intent

interface DeeplinkCallback {

    fun callback(intent: Intent)

}
