/*
 * Turns each view effect into an activity exit: Close finishes with no result, while Finish first
 * hands back the signature file path.
 */
package com.instacart.shopper.delivery.signature

import android.app.Activity
import io.reactivex.rxjava3.functions.Consumer

internal fun SignatureActivity.hookInOutputs(): Consumer<Effect> {
    return Consumer<Effect> {
        when (val effect = it) {
            is Effect.Close -> finish()
            is Effect.Finish -> {
                // Adds to the launching intent, so its original extras are returned along with the
                // path.
                intent.putExtra("pharma_rx_signature", effect.filePath)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
