/*
 * Opens this app's rating page in one specific store. It fills the store's URI template with the
 * app's package name and asks the package manager for activities that can view that URI. It keeps
 * only an activity from the store's own package. If there is none, it logs and returns without
 * launching; otherwise it pins the intent to that activity and starts it.
 */
package com.instacart.shopper.app_ratings

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.log.Codeowner_librariesapp_ratings
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class ISDefaultAppStore(
    val context: ISApplication,
    val appStoreInfo: AppStoreInfo
): ISAppStore {
    override fun launchRatingPromptActivity() {
        val uri: Uri = Uri.parse(String.format(appStoreInfo.ratingIntentUriTemplate, context.packageName))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager = context.packageManager
        val appStoreActivity = packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName == appStoreInfo.packageName }

        if (appStoreActivity == null) {
            val team: Team? = Codeowner_librariesapp_ratings.CODEOWNER
            // Uses the team logger when a code owner is set; the !! requires that team to have an
            // entry in teamTimberLoggers.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.v("No activity found that can handle rating URI $uri")
            return
        }
        val activityInfo = appStoreActivity.activityInfo
        // Setting the component explicitly keeps other apps that also handle the URI from opening
        // it.
        intent.component =
                ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. The other two flags reuse an existing store task and clear
        // activities above the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
