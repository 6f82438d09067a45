/*
 * Keeps per-key SDK event counters in the sdk_events table, reaching the database through the
 * store and checking keys against the allow_list string set in the holder's shared preferences.
 * recordEvent adds to a key's counter, decrementCounts subtracts a batch, and deleteEvents removes
 * rows by key. The first two queue their SQL on the database executor, while deleteEvents runs its
 * deletes directly between opening and closing the database.
 */
package com.instabug.library.diagnostics.sdkEvents.cache

import android.content.SharedPreferences
import com.instabug.library.diagnostics.diagnostics_db.ExecSqlRunnable
import com.instabug.library.diagnostics.sdkEvents.SdkEventsPrefsHolder
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.excludedKeyRegex

internal class SdkEventsCache(
    val store: SdkEventsStore,
    val prefsHolder: SdkEventsPrefsHolder
) {

    fun recordEvent(event: SdkEvent) {
        // Only events listed in the stored allow list are recorded
        if (event.key.isBlank() || event.count <= 0 ||
            (prefsHolder.prefsProvider as SharedPreferences?)
                ?.getStringSet("allow_list", null)?.contains(event.key) != true
        ) {
            InstabugSDKLogger.d("IBG-Core", "Event: $event is invalid")
            return
        }
        // Inserts a counter for the key, or adds the event count to the stored one
        if (excludedKeyRegex.containsMatchIn("${event.key} ")) return
        val database = store.database ?: return
        // Worked example: a stored count of 3 plus an event count of 2 replaces the row with 5;
        // with no stored row COALESCE gives 0, so the row becomes 2.
        val query = String.format(
            "INSERT OR REPLACE INTO sdk_events (key,count) VALUES( \"%1s\", COALESCE((SELECT count FROM sdk_events WHERE key=\"%1s\"),0)+%2s)",
            event.key, event.key, event.count.toString()
        )
        database.executor.execute(ExecSqlRunnable(database, query))
    }

    fun decrementCounts(events: ArrayList<SdkEvent>) {
        // The whole batch is skipped if any key is not allowed or the preferences are missing, and
        // an empty list also returns without work.
        val allAllowed = events.all { event ->
            (prefsHolder.prefsProvider as SharedPreferences?)
                ?.getStringSet("allow_list", null)?.contains(event.key) == true
        }
        if (!allAllowed || events.isEmpty()) return
        events.asSequence()
            .filterNot { excludedKeyRegex.containsMatchIn("${it.key} ") }
            .forEach { event ->
                val database = store.database ?: return@forEach
                // Counts are floored at zero: stored 5 minus 2 gives 3, and stored 2 minus 5 gives
                // 0.
                val query = String.format(
                    "UPDATE sdk_events SET count= CASE WHEN count-%1s>0 THEN (count-%2s) ELSE 0 END WHERE key=\"%3s\"",
                    event.count.toString(), event.count.toString(), event.key
                )
                database.executor.execute(ExecSqlRunnable(database, query))
            }
    }

    /**
     * With a null database nothing is opened or deleted.
     */
    fun deleteEvents(deletedEvents: ArrayList<String>) {
        val keys = deletedEvents.toList()
        val database = store.database
        database?.openWritableDatabase()
        for (key in keys) {
            database?.delete("sdk_events", "key = ?", listOf(IBGWhereArg(key, true)))
        }
        database?.closeDatabase()
    }
}
