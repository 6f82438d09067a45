// Stand-in for the identity-verification SDK's GeneralConfig: the keys of the result intent's
// extras, a for the status and b for the error.
package com.garsavex

object GeneralConfig {
    @JvmField val a: String = "com.garsavex.result.status"
    @JvmField val b: String = "com.garsavex.result.error"
}
