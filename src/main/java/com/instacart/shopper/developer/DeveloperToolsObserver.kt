/*
 * Acts as a lifecycle observer. When the owner being created is an Activity and the
 * keepDeviceAwake developer flag is set, it adds FLAG_KEEP_SCREEN_ON to that Activity's window and
 * logs a verbose note. Owners that are not Activities are ignored.
 */
package com.instacart.shopper.developer

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import com.instacart.shopper.log.Codeowner_sharedshopper_core_utils_androidimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class DeveloperToolsObserver(
    private val devFlags : DeveloperFlags
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        (owner as? Activity)?.apply {
            if (devFlags.keepDeviceAwake) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                val team = Codeowner_sharedshopper_core_utils_androidimpl.CODEOWNER
                // Uses the logger mapped to the code-owner team when a team is set, and
                // TimberLogger otherwise. The !! throws if teamTimberLoggers has no entry for that
                // team.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.v("Activity will prevent device from sleeping")
            }
        }
    }
}
