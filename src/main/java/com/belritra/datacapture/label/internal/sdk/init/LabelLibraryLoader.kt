/*
 * Prepares native code for the label module by initializing the barcode library first, then asking
 * the shared loader to load the label library if needed.
 */
package com.belritra.datacapture.label.internal.sdk.init

import android.content.Context
import com.belritra.datacapture.barcode.internal.sdk.init.BarcodeLibraryLoader
import com.belritra.datacapture.core.internal.sdk.init.LibraryLoaderInternal

internal object LabelLibraryLoader {
    @JvmStatic
    fun ensureInitialized(context: Context) {
        BarcodeLibraryLoader.ensureInitialized(context)
        LibraryLoaderInternal
            .getOrCreateInstance(context)
            .loadLibsIfNeeded("sdc-label")
    }
}
