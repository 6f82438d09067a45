// Stand-in for the scanning SDK's LibraryLoaderInternal: records which of its native libraries were asked
// for. The native libraries are not here, so nothing is loaded.
package com.belritra.datacapture.core.internal.sdk.init

import android.content.Context

class LibraryLoaderInternal private constructor() {
    private val requested = LinkedHashSet<String>()

    @Synchronized
    fun loadLibsIfNeeded(vararg libraries: String) {
        requested.addAll(libraries)
    }

    companion object {
        private val instance by lazy { LibraryLoaderInternal() }

        @JvmStatic
        fun getOrCreateInstance(context: Context): LibraryLoaderInternal = instance
    }
}
