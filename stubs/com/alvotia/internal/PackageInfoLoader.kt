// Stands in for the device-signal SDK's PackageInfoLoader: asks the package manager for one package's
// info (null when it is not installed or can't be read) or for the installed packages.
package com.alvotia.internal

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageInfoLoader {
    @JvmStatic
    fun load(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo? =
        try {
            packageManager.getPackageInfo(packageName, flags)
        } catch (e: Throwable) {
            null
        }

    @JvmStatic
    fun load(packageManager: PackageManager, flags: Int): List<PackageInfo> =
        try {
            packageManager.getInstalledPackages(flags)
        } catch (e: Throwable) {
            emptyList()
        }
}
