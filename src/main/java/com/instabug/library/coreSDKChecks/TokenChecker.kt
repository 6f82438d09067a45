package com.instabug.library.coreSDKChecks

import com.instabug.library.settings.SettingsManager

/**
 * Holds the settings manager through which CoreSdkChecker compares the stored app token with the current
 * one; with no settings manager the check is skipped.
 */
internal class TokenChecker(val settingsManager: SettingsManager?)
