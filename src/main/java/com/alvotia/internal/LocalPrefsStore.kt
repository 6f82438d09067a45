/*
 * Keeps a snapshot of a timestamp, a count and an optional session list in the component store,
 * and can rebuild a timestamp and count from one of two older preference files. save only queues
 * the merge on the dispatcher. The merge keeps cached values for any argument passed as null, and
 * consults loadStored only when no cached count exists.
 */
package com.alvotia.internal

import android.content.Context

class LocalPrefsStore(
    private val context: Context,
    private val dispatcher: SerialExecutor
) {

    /**
     * Every key and file name is read from its lazy holder once, when the companion is first
     * initialized, and is then shared by all instances.
     */
    companion object {
        private val cacheKey = LazyStrings.prefsCacheKey.value

        private val sessionKey = LazyStrings.prefsSessionKey.value

        private val fallbackKey = LazyStrings.prefsFallbackKey.value

        private val primaryKey = LazyStrings.prefsPrimaryKey.value
        private val timestampName = LazyStrings.prefsTimestampName.value

        private val integerName = LazyStrings.prefsCountName.value

        private val countKey = LazyStrings.prefsCountKey.value

        private val prefsName = LazyStrings.prefsFileName.value

        private val legacyName = LazyStrings.legacyPrefsFileName.value

        private val altPrefsName = LazyStrings.altPrefsFileName.value

        private val versionKey = LazyStrings.prefsVersionKey.value

        /**
         * A null count keeps the cached count, then the count from loadStored, then 0, while a
         * null session keeps the cached sessions. Example: with no cached snapshot and a legacy
         * count of 5, save(t, null, null) writes count 5 and no sessions.
         */
        private fun saveLocked(owner: LocalPrefsStore, timestamp: Long, count: Int?, session: List<*>?) {
            val storage = ComponentRegistry.store
            val existing = storage.read(PrefsSnapshotReader, cacheKey) as PrefsSnapshot?
            val keepSession = existing?.sessions
            val keepCount = existing?.count ?: owner.loadStored()?.count

            storage.write(
                cacheKey,
                PrefsSnapshot(timestamp, count ?: keepCount ?: 0, session ?: keepSession),
                PrefsSnapshotWriter
            )
        }
    }

    /**
     * Returns at once, because the merge runs later on the dispatcher. Callers must not expect the
     * store to hold the new values when this returns.
     */
    fun save(timestamp: Long, count: Int?, session: List<*>?) {
        dispatcher.execute { saveLocked(this, timestamp, count, session) }
    }


    fun loadStored(): PrefsSnapshot? {
        val modern = PrefsFile(context, prefsName)
        val legacy = PrefsFile(context, legacyName)
        val alt = PrefsFile(context, altPrefsName)

        // The resolver decides which older file to use; the modern file is only handed to it and
        // is not read directly in this method.
        val result = PrefsSourceResolver(legacy, alt, modern)
        val source = result.resolveState()


        val pref = when (source) {
            PrimaryPrefsSource -> legacy to primaryKey
            AlternatePrefsSource -> alt to fallbackKey
            NoPrefsSource -> return null
        }


        // Values may have been stored either as text or as numbers.
        val timestamp = runCatching {
            when (val stored = pref.first.read(pref.second, timestampName)) {
                null -> null
                is String -> stored.toLong()
                else -> stored as Long
            }
        }.getOrNull()

        val count = runCatching {
            when (val stored = pref.first.read(countKey, integerName)) {
                null -> null
                is String -> stored.toInt()
                else -> stored as Int
            }
        }.getOrNull()

        // A snapshot needs a timestamp, whereas a missing or unparsable count falls back to 0.
        // Example: stored text "12" gives count 12, while text "x" throws inside runCatching and
        // gives 0.
        if (timestamp == null) return null

        return PrefsSnapshot(count ?: 0, timestamp)
    }
}
