// Stand-in for the device-signal SDK's encoded strings, which the SDK decodes lazily at run time.
// This stand-in decodes nothing: each entry gives its own name as a placeholder.
package com.alvotia.internal

internal object EncodedStrings {
    val EXCLUDED_LABEL: Lazy<Any> = lazyOf("EXCLUDED_LABEL")
    val EXPORTED_APPS_ACTION: Lazy<Any> = lazyOf("EXPORTED_APPS_ACTION")
    val KEYSTORE_KEY_ALIAS: Lazy<Any> = lazyOf("KEYSTORE_KEY_ALIAS")
    val KEYSTORE_STORAGE_KEY: Lazy<Any> = lazyOf("KEYSTORE_STORAGE_KEY")
    val PACKAGE_KEY: Lazy<Any> = lazyOf("PACKAGE_KEY")
    val TAG_KEY: Lazy<Any> = lazyOf("TAG_KEY")
}
