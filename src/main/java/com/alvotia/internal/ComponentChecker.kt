package com.alvotia.internal

import android.content.pm.ComponentInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * ComponentChecker class is create to return a boolean
 *    to tell us if all the required components are there or not.
*/
internal class ComponentChecker(
    val packageSource: PackageInfoReader,
    val dataSource: DataSource
) {

    /**
     * Check the components from the AndroidManifest.
     * 1- Request the package's services and receivers from the PackageManager.
     * 2- Collect the activities, services, providers and receivers that were returned.
     * 3- Keep the names of the enabled components and verify that all the required ones are among them.
     * Returns false if the package information can't be read.
     */
    fun checkEnabledComponents(): Boolean {
        val controller = packageSource
        val pkg = controller.packageName
        val flag = true
        var componentNames: List<String>? = null
        // Any failure reading package info leaves componentNames null, which makes the result
        // false.
        if (controller.packageName == pkg || controller.forceAccess) {
            componentNames = runCatching {
                // Only receivers and services are requested; a null component array is skipped,
                // not treated as an error.
                val packageInfo: PackageInfo = controller.packageManager.getPackageInfo(
                    pkg,
                    PackageManager.GET_RECEIVERS
                            or PackageManager.GET_SERVICES
                )
                mutableListOf<ComponentInfo>().also { items ->
                    packageInfo.activities?.let { items.addAll(it) }
                    packageInfo.services?.let { items.addAll(it) }
                    packageInfo.providers?.let { items.addAll(it) }
                    packageInfo.receivers?.let { items.addAll(it) }
                }.filter(ComponentInfo::enabled).map(ComponentInfo::name)
            }.getOrNull()
        }
        // With an empty requiredComponents list, this is true whenever package info could be read.
        if (componentNames?.containsAll(requiredComponents) == true) {
            return flag
        }
        return false
    }

    companion object {
        /**
         * Empty, so no component is required at present.
         */
        val requiredComponents = listOf<String>()
        val networkPermissions = listOf(
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE"
        )
    }
}
