// Stand-in for the scanning SDK's Android environment: the application context that its parts made by
// reflection use, set when the SDK starts.
package com.belritra.datacapture.core.internal.sdk

import android.content.Context

object AppAndroidEnvironment {
    @JvmStatic
    lateinit var applicationContext: Context
}
