// Stands in for the device-signal SDK's AppSettingsProvider: the app settings a collector reads its
// name list from, the keys it reads there and its default list. The SDK hides the keys and the
// defaults; the keys here are placeholders made from their names, and the default list is empty.
package com.alvotia.internal

class AppSettingsProvider(@JvmField val appSettings: ConfigProvider) {
    companion object {
        const val MODEL_KEY = "AppSettingsProvider.MODEL_KEY"
        const val SDK_KEY = "AppSettingsProvider.SDK_KEY"

        @JvmField
        val ACCOUNT_TYPES: List<String> = emptyList()
    }
}
