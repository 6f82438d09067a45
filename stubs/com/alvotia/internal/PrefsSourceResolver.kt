// Stands in for the device-signal SDK's PrefsSourceResolver: picks the older preferences file to read
// from. Once the current file holds values there is nothing older to read; otherwise the legacy file
// comes first, then the alternate one, and an empty file is passed over.
package com.alvotia.internal

class PrefsSourceResolver(
    private val legacy: PrefsFile,
    private val alternate: PrefsFile,
    private val current: PrefsFile,
) {
    fun resolveState(): PrefsSource = when {
        !current.isEmpty() -> NoPrefsSource
        !legacy.isEmpty() -> PrimaryPrefsSource
        !alternate.isEmpty() -> AlternatePrefsSource
        else -> NoPrefsSource
    }
}
