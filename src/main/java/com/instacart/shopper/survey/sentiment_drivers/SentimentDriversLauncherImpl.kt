/*
 * Opens the sentiment drivers survey screen for a result and calls back when that screen finishes,
 * whatever its result code. bind must run first to register the launcher; launch stores the
 * listener and fires the route's intent, and unbind drops both references.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route

class SentimentDriversLauncherImpl(
    private val intentProvider: DefaultIntentProvider,
) : SentimentDriversLauncher {
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var resultListener: (() -> Unit)? = null

    override fun bind(caller: ActivityResultCaller) {
        this.launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resultListener?.invoke()
        }
    }

    override fun launch(data: SentimentDriversData, resultListener: () -> Unit) {
        this.resultListener = resultListener

        // If bind was never called or unbind has run, nothing launches and the listener never
        // fires.
        launcher?.let {
            val sentimentDriversRoute = Route.Survey.SentimentDrivers(data)
            it.launch(intentProvider.intentFor(sentimentDriversRoute))
        }
    }

    override fun unbind() {
        launcher = null
        resultListener = null
    }
}
