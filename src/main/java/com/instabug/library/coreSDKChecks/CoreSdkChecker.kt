/*
 * Detects changes in the app token, the OS version and the SDK version since the values were last
 * saved, and posts an IBGSdkCoreEvent for each one that differs. The token and OS version are kept
 * in SettingsStore shared preferences, and the SDK version in SettingsManager. The three checks
 * run in a fixed order inside checkAndUpdateStoredValues. Each check runs only when its lazily
 * built checker holds a non-null settingsManager. Every path that finds a difference or an empty
 * slot writes the current value, so the next call compares against it.
 */
package com.instabug.library.coreSDKChecks

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.settings.SettingsProvider
import com.instabug.library.settings.SettingsStore

internal class CoreSdkChecker {

    private val settingsManager = SettingsManager.getInstance()

    private val tokenChecker by lazy {
        TokenChecker(
            settingsManager
        )
    }
    private val osVersionChecker by lazy {
        OsVersionChecker(
            settingsManager
        )
    }
    private val sdkVersionChecker by lazy {
        SdkVersionChecker(
            settingsManager
        )
    }

    /**
     * Compares the stored values with the current ones and posts a change event when they differ.
     * When nothing is stored yet, the current value is only stored.
     */
    fun checkAndUpdateStoredValues(osVersion: Int) {
        if (tokenChecker.settingsManager != null) {
            if (!getStoredAppToken().isNullOrBlank()) {
                if (getStoredAppToken() != SettingsProvider.getInstance().appToken) {
                    storeAppToken(SettingsProvider.getInstance().appToken)
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.AppTokenChanged)
                }
            } else {
                storeAppToken(SettingsProvider.getInstance().appToken)
            }
        }

        if (osVersionChecker.settingsManager != null) {
            // -1 is the fallback when the key, the preferences or the store is missing, so it
            // means nothing is stored yet. For example, a stored 33 with an osVersion of 34 saves
            // 34 and posts OSVersionChanged.
            if (getStoredOsVersion() != -1) {
                if (getStoredOsVersion() != osVersion) {
                    storeOsVersion(osVersion)
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.OSVersionChanged)
                }
            } else {
                storeOsVersion(osVersion)
            }
        }

        if (sdkVersionChecker.settingsManager != null) {
            // Unlike the other two checks, this one writes the version on every call. A previous
            // value of "14.2.0" posts SdkVersionChanged and is then overwritten with "14.3.0". A
            // null value is overwritten without an event.
            if (settingsManager.lastSDKVersion != null &&
                settingsManager.lastSDKVersion != "14.3.0"
            ) {
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.SdkVersionChanged)
            }
            settingsManager.setCurrentSDKVersion("14.3.0")
        }
    }

    private fun getStoredAppToken(): String? =
        SettingsStore.getInstance()?.sharedPreferences?.getString("ib_app_token", null)

    private fun storeAppToken(token: String?) {
        SettingsStore.getInstance()?.editor?.putString("ib_app_token", token)?.apply()
    }

    private fun getStoredOsVersion(): Int =
        SettingsStore.getInstance()?.sharedPreferences?.getInt("os_version", -1) ?: -1

    private fun storeOsVersion(osVersion: Int) {
        SettingsStore.getInstance()?.editor?.putInt("os_version", osVersion)?.apply()
    }
}
