/*
 * Abstraction over an app store that can open its rating screen for this app.
 */
package com.instacart.shopper.app_ratings

interface ISAppStore {
    fun launchRatingPromptActivity()
}
