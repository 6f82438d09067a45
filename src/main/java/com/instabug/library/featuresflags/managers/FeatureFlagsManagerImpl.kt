/*
 * Applies feature-flag adds, clears, trims and reads against a database cache, gated by the mode
 * from the configs provider. Every operation is queued on the ordered executor under one shared
 * key. The write operations return at once, while getFlags waits for its result. Each task rereads
 * the mode when it runs, and a mode of 0 turns the operation into a log message with nothing else
 * done.
 */
package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.caching.FeatureFlagsDbCache
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.util.extenstions.ExtensionLogger
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Callable

internal class FeatureFlagsManagerImpl(
    private val configsProvider: FeatureFlagsConfigsProvider,
    private val dbManager: FeatureFlagsDbCache,
    private val executor: OrderedExecutorService
) : FeatureFlagsManager {

    companion object {
        private const val DISABLED = 0
        private const val MAX_ALLOWED_KEY_VALUE_LENGTH = 70
        private const val EXECUTOR_KEY = "ff_executor"
        private const val DISABLED_MODE_MESSAGE = "Feature flags mode is disabled from BE"
    }

    override fun addFlags(vararg ibgFeatureFlags: IBGFeatureFlag) {
        executor.execute(EXECUTOR_KEY) {
            if (configsProvider.mode != DISABLED) {
                // toSet drops flags that are equal under IBGFeatureFlag's equals, before any
                // validation. Lengths are checked on the trimmed text, so a 71-character trimmed
                // key or value rejects the flag, while 70 passes.
                val flags = ibgFeatureFlags.toSet().filter { flag ->
                    val isKeyValid = flag.key.trim().length <= MAX_ALLOWED_KEY_VALUE_LENGTH
                    // A null value counts as length 0 and passes.
                    val isValidValue = (flag.value?.trim()?.length ?: 0) <= MAX_ALLOWED_KEY_VALUE_LENGTH
                    if (isKeyValid && isValidValue) {
                        // A whitespace-only key trims to empty and is dropped, even though it
                        // passed the length check.
                        if (flag.key.trim().isEmpty()) {
                            ExtensionLogger.log(3, "Feature Flag with empty key wasn’t added.", null)
                            false
                        } else {
                            true
                        }
                    } else {
                        ExtensionLogger.log(
                            3,
                            String.format(
                                "Feature Flag %1s wasn’t added. Max allowed key/value characters limit is $MAX_ALLOWED_KEY_VALUE_LENGTH characters.",
                                flag.key
                            ),
                            null
                        )
                        false
                    }
                }.map { it.copy(key = it.key.trim(), value = it.value?.trim()) }

                // Nothing is inserted or trimmed when every flag was rejected.
                if (flags.isNotEmpty()) {
                    dbManager.insertFeatureFlags(*flags.toTypedArray())
                    // The trim runs right after the insert, using storeLimit as read at that
                    // moment.
                    dbManager.trimToLimit(configsProvider.storeLimit)
                }
            } else {
                ExtensionLogger.log(3, DISABLED_MODE_MESSAGE)
            }
        }
    }

    override fun clearFlags() {
        executor.execute(EXECUTOR_KEY) {
            if (configsProvider.mode != DISABLED) {
                // Skips the cache's own methods and deletes every row of the features_flags table
                // directly. If dbManager is null, the safe call does nothing.
                dbManager.dbManager?.delete("features_flags", null, null)
            } else {
                ExtensionLogger.log(3, DISABLED_MODE_MESSAGE)
            }
        }
    }

    override fun trimFlags() {
        executor.execute(EXECUTOR_KEY) {
            if (configsProvider.mode != DISABLED) {
                dbManager.trimToLimit(configsProvider.storeLimit)
            } else {
                ExtensionLogger.log(3, DISABLED_MODE_MESSAGE)
            }
        }
    }

    override fun getFlags(limit: Float): MutableList<IBGFeatureFlag>? {
        // Blocks the calling thread on the submitted task until it finishes. It returns null when
        // the mode is disabled, and otherwise passes limit unchanged to getLatestFlags.
        return executor.submit(EXECUTOR_KEY, Callable {
            if (configsProvider.mode != DISABLED) {
                dbManager.getLatestFlags(limit)
            } else {
                ExtensionLogger.log(3, DISABLED_MODE_MESSAGE)
                null
            }
        }).get()
    }
}
