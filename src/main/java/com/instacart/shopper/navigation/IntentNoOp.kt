/*
 * An Intent function that does nothing, for callers requiring an (Intent) -> Unit.
 */
package com.instacart.shopper.navigation

import android.content.Intent

object IntentNoOp : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
