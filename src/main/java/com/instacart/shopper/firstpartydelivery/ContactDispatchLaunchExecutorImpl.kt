/*
 * Carries out a launch decision: a fallback route starts an activity through the held context,
 * while a sheet is shown on the activity passed in.
 */
package com.instacart.shopper.firstpartydelivery

import android.app.Activity
import android.content.Intent

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.navigation.DefaultIntentProvider

class ContactDispatchLaunchExecutorImpl(
    private val context: ContextThemeWrapper,
    private val intentProvider: DefaultIntentProvider,
) {
    fun execute(activity: Activity, decision: ContactDispatchLaunchDecision) {
        when (decision) {
            is ContactDispatchLaunchDecision.FallbackRoute -> {
                // Android requires NEW_TASK when starting from a context that need not be an
                // Activity, which the held wrapper may not be.
                context.startActivity(intentProvider.intentFor(decision.route).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            is ContactDispatchLaunchDecision.ShowSheet -> {
                showContactDispatchSheet(activity, decision.sheetDelegate)
            }
        }
    }
}
