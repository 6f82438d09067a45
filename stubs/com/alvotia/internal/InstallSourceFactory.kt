// Stands in for the device-signal SDK's InstallSourceFactory: reads the system's install source info
// into the SDK's record of it.
package com.alvotia.internal

import android.content.pm.InstallSourceInfo
import android.os.Build
import androidx.annotation.RequiresApi

class InstallSourceFactory {
    companion object {
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.R)
        fun create(info: InstallSourceInfo): AppSignature = AppSignature(
            info.initiatingPackageName,
            info.installingPackageName,
            runCatching { info.originatingPackageName }.getOrNull(),
            if (Build.VERSION.SDK_INT >= 34) info.updateOwnerPackageName else null,
        )
    }
}
