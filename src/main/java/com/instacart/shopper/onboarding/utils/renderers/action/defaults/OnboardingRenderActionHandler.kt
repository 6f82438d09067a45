/*
 * Ends the host activity with the transition as its result. UNKNOWN is the exception: it is only
 * logged as an error, and the activity keeps running.
 */
package com.instacart.shopper.onboarding.utils.renderers.action.defaults

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_utilspublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandler

/**
 * Sends the activity result of the given type in [OnboardingRenderAction]
 */
class OnboardingRenderActionHandler(private val activity: ComponentActivity) : RenderActionHandler<OnboardingRenderAction> {
    override fun handleAction(action: OnboardingRenderAction) {
        when (action.type) {
            // No result is set here, so the activity stays open.
            OnboardingTransitionType.UNKNOWN -> {
                // Log through the code owner's team logger when there is one
                val team = Codeowner_sharedshopper_onboarding_utilspublic.CODEOWNER
                val logger: Logger = if (team != null) {
                    // Throws NullPointerException if teamTimberLoggers has no entry for a non-null
                    // code owner.
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger.Companion
                }
                logger.e(IllegalStateException("Unsupported type ${action.type}"))
            }
            else -> {
                // The bundle's extras go in first, so the transition type under
                // onboarding_transition_type overrides any extra with the same key; the enum is
                // stored as a Serializable.
                val resultIntent = Intent().also {
                    action.bundle?.let { bundle -> it.putExtras(bundle) }
                    it.putExtra("onboarding_transition_type", action.type)
                }
                // The result is set before finish so that the caller receives RESULT_OK with this
                // intent.
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }

    override val type: Class<OnboardingRenderAction> = OnboardingRenderAction::class.java
}
