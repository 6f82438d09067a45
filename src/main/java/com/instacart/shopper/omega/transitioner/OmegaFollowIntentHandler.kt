package com.instacart.shopper.omega.transitioner

import android.content.Intent

import androidx.activity.ComponentActivity

import com.instacart.shopper.log.Codeowner_sharedshopper_omega_transitionerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Start the intent from the activity and finish the activity.
 *
 * If the activity reference is missing, reset the latch of the
 * [OmegaStateHelperImpl.OmegaStateTransitionerLifecycle] and log a warning.
 */
class OmegaFollowIntentHandler(
  private val impl: OmegaStateHelperImpl,
  private val lifecycle: OmegaStateHelperImpl.OmegaStateTransitionerLifecycle
) : (Intent) -> Unit {

  /**
   * Built on every access, with TimberLogger as the fallback when no owning team is set.
   */
  private val logger: Logger
    get() {
      val team: Team? = Codeowner_sharedshopper_omega_transitionerimpl.CODEOWNER
      return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

  /**
   * With no activity nothing is started, so the latch returns to false instead of staying set.
   */
  override fun invoke(intent: Intent) {
    val activity: ComponentActivity? = impl.activity.get()
    if (activity == null) {
      // Reset the latch when the activity is gone
      lifecycle.latch.set(false)
      logger.tag(":Omega:").w("OmegaStateTransitioner, startActivity, reference was null")
    } else {
      activity.startActivity(intent)
      // Finishing after the launch makes the new screen replace this one instead of stacking above
      // it.
      activity.finish()
    }
  }
}
