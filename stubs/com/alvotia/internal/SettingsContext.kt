// Stands in for the device-signal SDK's SettingsContext, which the settings collector is built with:
// the context the settings are read in.
package com.alvotia.internal

import android.content.Context

class SettingsContext(@JvmField val context: Context)
