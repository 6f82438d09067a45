/*
 * Turns a Route into an Intent, attaching the route's URI, class name, extras, string lists and
 * bundle for in-app routes and pinning the result to a matching activity of this app when one is
 * found.
 */
package com.instacart.shopper.navigation

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper

class DefaultIntentProvider(private val context: ContextThemeWrapper) : IntentProvider {

    @SuppressLint("QueryPermissionsNeeded")
    override fun intentFor(route: Route): Intent {
        // Only schemes containing "telvaren" become in-app intents. Anything else becomes a
        // plain ACTION_VIEW.
        if (route.scheme.contains("telvaren")) {
            val routeIntent = Intent().setData(Uri.parse(route.routeUri))
                .putExtra("route_class", route::class.java.name)
            route.extras.forEach {
                // Null-valued extras are skipped rather than written.
                if (it.value != null) {
                    routeIntent.putExtra(it.key, it.value)
                }
            }
            route.stringArrayLists.forEach { entry ->
                routeIntent.putStringArrayListExtra(entry.key, entry.value)
            }
            // The bundle goes in last, so its keys replace same-named extras set above.
            route.bundle?.let(routeIntent::putExtras)

            // Only activities from this app's own package are considered, and when none is found
            // the intent is returned without a component, leaving it implicit.
            val resolveInfo = context.packageManager
                .queryIntentActivities(routeIntent, PackageManager.MATCH_DEFAULT_ONLY)
                .firstOrNull { it.activityInfo.packageName == context.packageName }
            return resolveInfo?.activityInfo?.let {
                routeIntent.setComponent(ComponentName(context.packageName, it.name))
            } ?: routeIntent
        } else {
            return Intent(Intent.ACTION_VIEW, Uri.parse(route.routeUri))
        }
    }
}
