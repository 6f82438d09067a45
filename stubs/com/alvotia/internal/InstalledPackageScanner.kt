// Stands in for the device-signal SDK's InstalledPackageScanner: the scanner of the installed packages.
package com.alvotia.internal

fun interface InstalledPackageScanner {
    fun collectPackages(): Any?
}
