// Stand-in for the scanning SDK's BarcodeLibraryLoader: asks for the core and barcode native libraries.
package com.belritra.datacapture.barcode.internal.sdk.init

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.internal.sdk.init.LibraryLoaderInternal

object BarcodeLibraryLoader {
    @JvmStatic
    fun ensureInitialized(context: Context) {
        CoreLibraryLoader.ensureInitialized(context)
        LibraryLoaderInternal.getOrCreateInstance(context).loadLibsIfNeeded("sdc-barcode")
    }
}
