// Stands in for the device-signal SDK's ConfigKeys: the remote config a batch of samples is filtered
// with, and the keys it reads there and the sample keys it keeps. The SDK hides these names; these
// are placeholders made from the class and field names.
package com.alvotia.internal

class ConfigKeys(val remoteConfig: RemoteConfig) {
    companion object {
        const val FLAG_KEY = "ConfigKeys.FLAG_KEY"
        const val LIMIT_KEY = "ConfigKeys.LIMIT_KEY"
        const val KEY_A = "ConfigKeys.KEY_A"
        const val KEY_B = "ConfigKeys.KEY_B"
        const val KEY_C = "ConfigKeys.KEY_C"
        const val KEY_D = "ConfigKeys.KEY_D"
        const val PREFIX = "ConfigKeys.PREFIX"
        const val MERGED_KEY = "ConfigKeys.MERGED_KEY"
    }
}
