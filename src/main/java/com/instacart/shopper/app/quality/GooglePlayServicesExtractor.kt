/*
 * Reports the installed Google Play services version as both an analytics property and a tag,
 * reading it from the package manager.
 */
package com.instacart.shopper.app.quality

import android.content.pm.PackageManager
import androidx.appcompat.view.ContextThemeWrapper
import io.sentry.SentryEvent

class GooglePlayServicesExtractor(
    private val appContext: ContextThemeWrapper
) : EventDataExtractor {

    /**
     * Computed on first use and cached after that; a missing package or a null versionName both
     * give "Unknown".
     */
    private val googlePlayServicesVersion: String by lazy {
        try {
            val packageInfo = appContext.packageManager.getPackageInfo("com.google.android.gms", 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: "Unknown"
    }

    override fun extractAnalyticsProperties(): Map<String, Any> {
        return mapOf("google_play_services_version" to googlePlayServicesVersion)
    }

    override fun extractTags(): List<AppQualityTag> {
        return listOf(
            AppQualityTag(
                key = "google_play_services_version",
                tag = googlePlayServicesVersion
            )
        )
    }

    override fun tagsKeys(): List<String> = listOf("google_play_services_version")

    /**
     * Nothing is read from the event, since the version does not depend on it.
     */
    override fun init(event: SentryEvent) {
    }
}
