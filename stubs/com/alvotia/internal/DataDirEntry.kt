// Stand-in for the device-signal SDK's entry of an app data folder found on external storage: its
// path and when it last changed.
package com.alvotia.internal

data class DataDirEntry(val path: String, val lastModified: Long)
