package com.instabug.library.diagnostics.sdkEvents.di

import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDbManager
import com.instabug.library.diagnostics.sdkEvents.SdkEventsManager
import com.instabug.library.diagnostics.sdkEvents.SdkEventsPrefsHolder
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache
import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsStore
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventCursorMapper
import com.instabug.library.internal.sharedpreferences.corePreferences
import com.instabug.library.settings.SettingsManager
import android.content.SharedPreferences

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
        // The cache reads its allow list through this holder's prefsProvider, so the preferences
        // passed here feed that lookup.
        val prefsHolder = SdkEventsPrefsHolder(createPrefsProvider(), 0)
        return SdkEventsCache(
            store = store,
            prefsHolder = prefsHolder
        )
    }

    /**
     * provides the core preferences that the events cache reads its allow list from
     * @return SharedPreferences the core preferences, null while they can't be had
     */
    @Synchronized
    fun createPrefsProvider(): SharedPreferences? {
        // The settings manager is made ready first, as before; the preferences are the core ones.
        SettingsManager.getInstance()
        return corePreferences
    }
}
