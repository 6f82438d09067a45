/*
 * Opens the date input screen for a result and maps its answer to a DateInputLauncher.Result. bind
 * must run first, because it registers the activity-result callback and stores the config in
 * mutable fields. launch then builds an intent from the route, attaches the config and starts it.
 * An OK result yields Completed with the "date_input" string extra, which may be null, and any
 * other result code yields Cancelled.
 */
package com.instacart.shopper.ids.shopper.input

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryDateInputConfig
import com.instacart.shopper.ids.shopper.date.input.DateInputLauncher
import com.instacart.shopper.log.Codeowner_sharedids_shopperimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route

class DateInputLauncherImpl(
    private val intentProvider: DefaultIntentProvider
) : DateInputLauncher {
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var dateInputConfig: ExpiryDateInputConfig? = null
    override fun bind(
        caller: ActivityResultCaller,
        config: ExpiryDateInputConfig,
        callback: (DateInputLauncher.Result) -> Unit
    ) {
        // The ActivityResult API needs registration before the caller reaches STARTED, so bind
        // belongs in setup code. Calling it again replaces the stored launcher and config.
        launcher = caller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            callback(
                if (result.resultCode == Activity.RESULT_OK) {
                    DateInputLauncher.Result.Completed(
                        result.data?.getStringExtra("date_input")
                    )
                } else {
                    DateInputLauncher.Result.Cancelled()
                }
            )
        }
        dateInputConfig = config
    }

    override fun launch() {
        val config = dateInputConfig
        // If bind has not run, launch logs and returns without starting anything.
        if (config == null) {
            // Log through the owning team's logger when one is registered
            val team = Codeowner_sharedids_shopperimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.a("Missing required DateInputConfig")
            return
        }
        val dateInputRoute = Route.App.DateInput("date_input")
        val intent = intentProvider.intentFor(dateInputRoute)
        // The config travels as an intent extra, so ExpiryDateInputConfig has to fit a putExtra
        // overload, such as Serializable or Parcelable.
        intent.putExtra("date_input_config", config)
        val activityLauncher = launcher
        activityLauncher?.launch(intent)
    }
}
