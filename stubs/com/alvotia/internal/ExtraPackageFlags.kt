// Stands in for the device-signal SDK's ExtraPackageFlags: the package-manager flags that bring a
// package's signing certificates (the signing info from API 28, the signatures before).
package com.alvotia.internal

import android.content.pm.PackageManager
import android.os.Build

object ExtraPackageFlags {
    @Suppress("DEPRECATION")
    fun flags(): Int =
        if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
}
