// Stands in for the device-signal SDK's AppInfoLoader: gives the signature source the reader of the
// app's own package.
package com.alvotia.internal

internal class AppInfoLoader(val inspector: PackageInfoReader)
