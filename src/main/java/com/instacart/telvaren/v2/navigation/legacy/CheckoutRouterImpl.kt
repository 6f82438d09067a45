/*
 * Opens the bypass action-required screen for a batch from the given activity. It passes the batch
 * id as the "batch_id" extra and sets FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing
 * instance of that screen are cleared.
 */
package com.instacart.telvaren.v2.navigation.legacy

import android.app.Activity
import android.content.Intent

import com.instacart.shopper.checkout.bypass.action_required.ISPSBypassActionRequiredActivity
import com.instacart.shopper.navigation.DefaultIntentProvider

class CheckoutRouterImpl(
    val intentProvider: DefaultIntentProvider
) {

    fun showBypassActionRequiredActivity(activity: Activity, batchId: Long, requestCode: Int?) {
        val intent = Intent(activity, ISPSBypassActionRequiredActivity::class.java)
            .putExtra("batch_id", batchId)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With a null request code the screen starts without a result; otherwise the caller's
        // onActivityResult receives its result under that code.
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
    }
}
