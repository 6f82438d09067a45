/*
 * Stores feature flags as key/value rows in the features_flags table, where a larger
 * features_flags_id marks a newer row. insertFeatureFlags first reads the newest flags through
 * getLatestFlags. It then deletes rows whose keys reappear in the new batch via
 * deleteExistingFlags, and inserts the batch in one statement. trimToLimit drops rows beyond the
 * newest limit, and getLatestFlags reads newest-first up to a share of the configured store limit.
 * Database failures are logged or reported instead of thrown, and a null dbManager makes every
 * operation do nothing.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.apichecker.ReturnableRunnable
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.extenstions.logFailure
import com.instabug.library.util.threading.PoolProvider
import kotlin.math.roundToInt

class FeatureFlagsCache(override val dbManager: IBGDbManager?) : FeatureFlagsDbCache {

    /**
     * Deletes stored flags that share keys with the provided flags, then inserts the provided flags.
     *
     * @param ibgFeatureFlags The feature flags to be inserted.
     */
    override fun insertFeatureFlags(vararg ibgFeatureFlags: IBGFeatureFlag) {
        dbManager?.let { manager ->
            kotlin.runCatching {
                deleteExistingFlags(getLatestFlags(), ibgFeatureFlags.toList())
                // The statement has one placeholder pair per flag: two flags give "(?, ?), (?, ?)"
                // with params [key1, value1, key2, value2].
                val query = """
        INSERT INTO features_flags
        (features_flags_key,features_flags_value)
        Values ${ibgFeatureFlags.joinToString(", ") { "(?, ?)" }}
        """.trimIndent()

                val params =
                    ibgFeatureFlags.flatMap { listOf(it.key, it.value) }.toTypedArray()
                // The insert runs on the monitored single-thread executor named IBG-db-executor,
                // the same one getLatestFlags queries on; any exception is caught by runCatching
                // and logged.
                PoolProvider.getMonitoredSingleThreadExecutor("IBG-db-executor")
                    .executeAndGet(ReturnableRunnable { manager.execSQL(query, params) })
            }.logFailure("Inserting features flags to DataBase failed. ")
        }
    }

    override fun trimToLimit(limit: Int): Int {
        var deletedCount = 0
        kotlin.runCatching {
            // In SQLite, LIMIT -1 means no limit, so the subquery selects every id after the
            // newest limit rows: with a limit of 200 and 250 rows, the 50 oldest rows are deleted.
            val whereArgs = mutableListOf(IBGWhereArg("-1", true), IBGWhereArg(limit.toString(), true))
            if (dbManager != null) {
                deletedCount = dbManager.delete(
                    "features_flags",
                    "features_flags_id IN (SELECT features_flags_id \n" + "FROM features_flags\n" + "ORDER BY features_flags_id DESC LIMIT ? OFFSET ?)",
                    whereArgs
                )
            }
        }.logFailure("Delete features flags from DataBase when reached limit failed")
        // This stays 0 when dbManager is null or the delete fails.
        return deletedCount
    }

    /** Deletes existing flags that have the same keys as the provided flags to be inserted.
     *
     * @param existingFlags The list of existing feature flags to check against.
     * @param flags The array of feature flags to be inserted, which may contain new or updated keys.
     */
    fun deleteExistingFlags(
        existingFlags: ArrayList<IBGFeatureFlag>, flags: List<IBGFeatureFlag>
    ) {
        // Only keys found among existingFlags are deleted, so nothing happens when no stored flags
        // were read.
        if (existingFlags.isNotEmpty()) {
            val duplicateFlags = ArrayList<IBGFeatureFlag>()
            for (flag in flags.toSet()) {
                for (existingFlag in existingFlags) {
                    if (flag.key == existingFlag.key) {
                        duplicateFlags.add(flag)
                        break
                    }
                }
            }

            if (duplicateFlags.isNotEmpty()) {
                val duplicateFlagKeys = ArrayList<String>()
                for (flag in duplicateFlags) {
                    duplicateFlagKeys.add(flag.key)
                }
                // Each key is deleted once even if several incoming flags share it; these deletes
                // run on the calling thread, not on the executor.
                for (key in duplicateFlagKeys.toSet()) {
                    val where = listOf(IBGWhereArg(key, false))
                    dbManager?.delete(
                        "features_flags",
                        "features_flags_key = ?",
                        where
                    )
                }
            }
        }
    }

    override fun getLatestFlags(ratio: Float): ArrayList<IBGFeatureFlag> {
        val flags = ArrayList<IBGFeatureFlag>()
        val featuresFlagsLimit = FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider().storeLimit
        // Worked example: a store limit of 200 with a ratio of 0.5 queries at most 100 rows, with
        // the product rounded to the nearest integer.
        val calculatedLimit = (featuresFlagsLimit * ratio).roundToInt()
        var cursor: IBGCursor? = null

        try {
            if (dbManager != null) {
                cursor = PoolProvider.getMonitoredSingleThreadExecutor("IBG-db-executor")
                    .executeAndGet(
                        ReturnableRunnable {
                            dbManager.query("features_flags", null, null, null, null, null, "features_flags_id DESC", calculatedLimit.toString())
                        }
                    ) as IBGCursor?
            }
            // A null cursor, whether from a null dbManager or from the query, returns the empty
            // list.
            val cursorWrapper = cursor ?: return flags
            if (cursorWrapper.moveToFirst()) {
                do {
                    val key = cursor.getString(
                        cursorWrapper.getColumnIndexOrThrow("features_flags_key")
                    )
                    val value = cursor.getString(
                        cursorWrapper.getColumnIndexOrThrow("features_flags_value")
                    )
                    flags.add(IBGFeatureFlag(key, value))
                } while (cursorWrapper.moveToNext())
            }
        } catch (e: Exception) {
            // On failure the flags read so far are still returned, and the cursor is closed in the
            // finally block.
            IBGDiagnostics.reportNonFatalAndLog(
                e,
                "Error while getting Features flags from DB:  " + e.message,
                "IBG-Core"
            )
        } finally {
            cursor?.close()
        }
        return flags
    }

}
