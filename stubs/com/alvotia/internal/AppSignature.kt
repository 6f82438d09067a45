// Stands in for the device-signal SDK's AppSignature: where a package was installed from: the
// package that started the install, the installer, the package the install came from, and the
// package that owns its updates (null where unknown).
package com.alvotia.internal

data class AppSignature(
    val initiatingPackageName: String?,
    val installingPackageName: String?,
    val originatingPackageName: String?,
    val updateOwnerPackageName: String?,
)
