package com.instabug.library.diagnostics.sdkEvents.di

import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDbManager
import com.instabug.library.diagnostics.sdkEvents.SdkEventsManager
import com.instabug.library.diagnostics.sdkEvents.SdkEventsPrefsHolder
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsStore
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventCursorMapper
import com.instabug.library.internal.sharedpreferences.corePreferences
import com.instabug.library.settings.SettingsManager
import io.sentry.android.replay.util.MainLooperHandler

/**
 * Each provider call builds new instances; nothing here is cached between calls.
 */
internal object SdkEventsServiceLocator {

    @Synchronized
    fun provideEventsManager(): SdkEventsManager = SdkEventsManager()

    @Synchronized
    fun provideSdkEventsCache(): SdkEventsCache {
        // Every store built here wraps whatever DiagnosticsDbManager.getInstance() returns.
        val store = SdkEventsStore(
            mapper = SdkEventCursorMapper(),
            database = DiagnosticsDbManager.getInstance()
        )
        // The cache reads its allow list through this holder's prefsProvider, so the handler
        // passed here feeds that lookup.
        val prefsHolder = SdkEventsPrefsHolder(createMainLooperHandler(), 0)
        return SdkEventsCache(
            store = store,
            prefsHolder = prefsHolder
        )
    }

    /**
     * creates a MainLooperHandler instance
     * @return MainLooperHandler the created instance
     */
    @Synchronized
    fun createMainLooperHandler(): MainLooperHandler {
        // A new handler is built per call from the settings manager and the core preferences.
        return MainLooperHandler(
            SettingsManager.getInstance(),
            corePreferences
        )
    }
}
