// Stand-in for the identity-verification SDK's logging setup (obfuscated name en): b is the one
// instance, a sets the logger that the SDK writes to.
package com.garsavex.sdk.internal

import com.garsavex.Logger

class en private constructor() {
    @Volatile
    var logger: Logger? = null
        private set

    fun a(logger: Logger) {
        this.logger = logger
    }

    companion object {
        @JvmField val b = en()
    }
}
