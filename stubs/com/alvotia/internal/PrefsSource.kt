// Stands in for the device-signal SDK's choice of the preferences file its older values are read
// from: the primary (legacy) file, the alternate file, or none.
package com.alvotia.internal

sealed class PrefsSource

object PrimaryPrefsSource : PrefsSource()

object AlternatePrefsSource : PrefsSource()

object NoPrefsSource : PrefsSource()
