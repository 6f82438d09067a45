/*
 * Prepares the ID module by registering its license text provider, initialising the core library
 * and then requesting the two ID native libraries.
 */
package com.belritra.datacapture.id.internal.sdk.init

import android.content.Context
import com.belritra.datacapture.core.internal.sdk.init.CoreLibraryLoader
import com.belritra.datacapture.core.internal.sdk.init.LibraryLoaderInternal
import com.belritra.datacapture.core.internal.sdk.license.LicenseTextProvider
import com.belritra.datacapture.id.internal.sdk.license.IdLicenseTextProvider

object IdLibraryLoader {

    @JvmStatic
    fun ensureInitialized(context: Context) {
        LicenseTextProvider.addLicenseTextProvider(IdLicenseTextProvider())

        // Core is initialised before the ID libraries are requested, keeping the load order core
        // first.
        CoreLibraryLoader.ensureInitialized(context)
        LibraryLoaderInternal.getOrCreateInstance(context).loadLibsIfNeeded(
            "sdc-id",
            "sdc-idtext"
        )
    }
}
