/*
 * Chooses which of two Google Pay package names to probe. isPackageInstalled asks PackageManager
 * for the package, using the flags overload from API 33 and the int overload before that, and
 * treats NameNotFoundException as not installed. getGooglePayUri uses it to pick REL only when REL
 * is present and NBU absent, otherwise NBU.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

import android.content.pm.PackageManager
import android.os.Build

const val GOOGLE_PAY_REL = "com.google.android.apps.walletnfcrel"
const val GOOGLE_PAY_NBU = "com.google.android.apps.nbu.paisa.user"

@Suppress("DEPRECATION")
fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun getGooglePayUri(packageManager: PackageManager): String {
    val isRel = isPackageInstalled(packageManager, GOOGLE_PAY_REL)
    // The REL package is used only when the NBU package is not installed
    val isTouchAndPayPresent: Boolean = isRel && !isPackageInstalled(packageManager, GOOGLE_PAY_NBU)
    return if (isTouchAndPayPresent) {
        GOOGLE_PAY_REL
    } else {
        GOOGLE_PAY_NBU
    }
}
