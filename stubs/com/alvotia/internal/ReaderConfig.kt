// Stands in for the device-signal SDK's ReaderConfig: whether the package reader may read a package
// other than the app's own.
package com.alvotia.internal

class ReaderConfig(val forceAccess: Boolean = false)
