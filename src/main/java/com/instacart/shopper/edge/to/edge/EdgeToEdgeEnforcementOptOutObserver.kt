/*
 * A lifecycle callback that, on Android 15 and above, adds the ShopperEdgeToEdge style to each
 * activity's theme before the activity is created. The style is applied with force set to false,
 * so attributes the theme already defines are kept. Any throwable is caught and logged as a
 * warning naming the activity class, so activity creation goes on.
 */
package com.instacart.shopper.edge.to.edge

import android.app.Activity
import android.os.Build
import android.os.Bundle
import com.instacart.shopper.core.utils.android.DefaultActivityLifecycleCallbacks
import com.instacart.shopper.edge.to.edge.impl.R
import com.instacart.shopper.log.Codeowner_sharedshopper_edge_to_edgeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Will automatically opt out of the enforced edge-to-edge behavior on Android 15 and above,
 * logging a warning if the opt-out style cannot be applied.
 */
internal class EdgeToEdgeEnforcementOptOutObserver : DefaultActivityLifecycleCallbacks {
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            try {
                activity.theme.applyStyle(R.style.ShopperEdgeToEdge, false)
            }
            catch (t: Throwable) {
                val team: Team? = Codeowner_sharedshopper_edge_to_edgeimpl.CODEOWNER
                // Uses the code owner team's logger when a team is set, otherwise the shared
                // TimberLogger.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w(t, "Error opting out of edge-to-edge enforcement for: ${activity.javaClass.name}")
            }
        }
    }
}
