package com.instabug.library.session

import com.instabug.library.Instabug
import com.instabug.library.internal.utils.PreferencesUtils

/**
 * Holder for session-related preferences utils.
 * Provides a lazily created PreferencesUtils instance, or null when there is no application context.
 */
internal object SessionPreferencesHolder {
    /**
     * Kotlin lazy keeps its first result, so a null from a missing context stays null.
     */
    val preferencesUtils: Lazy<PreferencesUtils?> = lazy {
        Instabug.getApplicationContext()?.let { context ->
            PreferencesUtils(context, "instabug")
        }
    }
}
