// Stand-in for the scanning SDK's CoreLibraryLoader: asks for the core native library.
package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context

object CoreLibraryLoader {
    @JvmStatic
    fun ensureInitialized(context: Context) {
        LibraryLoaderInternal.getOrCreateInstance(context).loadLibsIfNeeded("sdc-core")
    }
}
