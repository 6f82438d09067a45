/*
 * Finds the installer package of this app and, if it matches an entry in knownAppStores, wraps
 * that entry in an ISDefaultAppStore. The installer lookup picks the platform call by API level,
 * and only stores listed in the companion can be returned.
 */
package com.instacart.shopper.app_ratings

import android.os.Build
import com.instacart.telvaren.v2.ISApplication

internal class ISAppStoreProviderImpl(val context: ISApplication) : ISAppStoreProvider {
    companion object {
        /**
         * Tells us which package name corresponds to the URI template we need to launch the rating prompt
         */
        val knownAppStores = listOf(
            AppStoreInfo(
                packageName = "com.android.vending",
                ratingIntentUriTemplate = "market://details?id=%s"
            )
        )
    }

    override fun getCurrentAppStore(): ISAppStore? {
        val lPackageName = context.applicationInfo.packageName

        val pm = context.packageManager
        var appStorePackageName: String? = null
        // getInstallSourceInfo exists from API 30; older devices only offer
        // getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= 30) {
            appStorePackageName = pm.getInstallSourceInfo(lPackageName).installingPackageName
        } else {
            appStorePackageName = pm.getInstallerPackageName(lPackageName)
        }

        // A null or unlisted installer name matches no entry, so the method returns null.
        return knownAppStores
            .filter { it.packageName == appStorePackageName }
            .map { ISDefaultAppStore(context,it) }
            .firstOrNull()
    }
}
