/*
 * Holds app-wide dependencies built from an Application: a metrics data store created on first
 * use, with its file under the app's files directory, and the app's version name read from the
 * package manager. A volatile companion slot holds a shared instance, which nothing in this file
 * assigns.
 */
package com.instacart.monitoring

import android.app.Application
import android.content.pm.PackageManager
import com.instacart.monitoring.data.MetricsDataStore
import com.instacart.monitoring.data.MetricsDataStoreImpl
import com.instacart.monitoring.logging.ClientMonitoringLogging
import java.io.File

internal class Factory(
    val app: Application,
) {
    /**
     * Created once, on first access; the file path is passed as a lambda rather than as a
     * ready-made string.
     */
    internal val dataStore: MetricsDataStore by lazy {
        MetricsDataStoreImpl(
            filePath = {
                File(app.filesDir, "client-monitoring").absolutePath
            },
        )
    }

    val appVersion: String
        get() {
            try {
                // Re-read on every access with no caching; a null versionName falls back to the
                // same "unknown" value as a failed lookup.
                return app.packageManager.getPackageInfo(app.packageName, 0).versionName
                    ?: "unknown"
            } catch (e: PackageManager.NameNotFoundException) {
                ClientMonitoringLogging.logger.log(
                    tag = "Factory.android",
                    message = "Failed to retrieve app version from Android PackageManager",
                    attributes = mapOf("package_name" to app.packageName),
                    throwable = e,
                )
                return "unknown"
            }
        }

    companion object {
        /**
         * Volatile, so a Factory stored by one thread is visible to readers on other threads.
         */
        @Volatile
        internal var INSTANCE: Factory? = null
    }
}
