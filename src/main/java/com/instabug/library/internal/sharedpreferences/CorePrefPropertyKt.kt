package com.instabug.library.internal.sharedpreferences

import android.content.SharedPreferences
import com.instabug.library.util.NullRetryLazy

private val corePreferencesDelegate = NullRetryLazy<SharedPreferences>(
    initializer = { CorePreferencesProvider.instance() }
)

internal val corePreferences
    get() = corePreferencesDelegate.value

/**
 * Binds this default value to the core preferences entry stored under [key].
 */
internal infix fun Any?.corePref(key: String) =
    CorePrefBinding(key, this)


/**
 * Binds the default value of [keyValue] to the core preferences entry stored under its key.
 */
internal fun corePref(
    keyValue: Pair<String, Any?>
): CorePrefBinding {
    val key = keyValue.first
    // The value becomes the receiver and the key the argument, as in the infix form.
    return keyValue.second corePref key
}
