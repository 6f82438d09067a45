/*
 * Stores Rise client state in shared preferences through a delegate: the last server config as
 * JSON, and a per-queue UUID for the active event file. Config encode and decode failures are
 * logged at warning level and swallowed, so callers only ever see a missing cache, never an
 * exception. The file UUID methods work as a pair: getActiveFileUUID creates and persists a UUID
 * on first use, and updateActiveFileUUID replaces it, so every later read returns the new value.
 */
package com.instacart.rise.android.config

import android.annotation.SuppressLint
import com.instacart.rise.core.ServerConfig
import com.instacart.rise.core.config.RiseConfigStore
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import instacart.rise.config.v1.ClientPlatform
import java.util.UUID
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@SuppressLint("ApplySharedPref")
class RiseSharedPreferencesStore(
    private val sharedPreferencesDelegate: SharedPreferencesDelegateImpl,
    private val logger: RiseAnalyticsLogging,
) : RiseConfigStore {

    /**
     * If encoding throws, the method returns before writing, so any previously cached config stays
     * in place.
     */
    override fun cacheServerConfig(serverConfig: ServerConfig) {
        val jsonString = try {
            Json.encodeToString(ServerConfig.serializer(), serverConfig)
        } catch (e: Exception) {
            // 5 = warning level
            logger.log(5, "Failed to encode server config to json", e)
            return
        }
        sharedPreferencesDelegate.putString(SERVER_CONFIG_PREFS_KEY, jsonString)
    }

    /**
     * Returns null when nothing is stored and when decoding fails, so a corrupt entry looks the
     * same to callers as an empty cache.
     */
    override fun getCachedServerConfig(): ServerConfig? {
        val json = sharedPreferencesDelegate.getString(SERVER_CONFIG_PREFS_KEY)
        return if (json != null) {
            try {
                // The nullable serializer lets a stored JSON null decode to null instead of
                // throwing.
                Json.decodeFromString(ServerConfig.serializer().nullable, json)
            } catch (e: Exception) {
                // 5 = warning level
                logger.log(5, "Failed to decode server config from json", e)
                null
            }
        } else {
            null
        }
    }

    override fun getClientPlatform(): ClientPlatform = ClientPlatform.CLIENT_PLATFORM_ANDROID
    /**
     * Keys are namespaced per queue; for queueId "main" the key is
     * "instacart.rise.events.file.index.main".
     */
    override fun updateActiveFileUUID(queueId: String) {
        val activeFileIndexKey = "$ACTIVE_FILE_INDEX_KEY.$queueId"
        val newUUID = UUID.randomUUID().toString()
        sharedPreferencesDelegate.putString(activeFileIndexKey, newUUID)
    }

    /**
     * The first call for a queue id stores the generated UUID, so repeated calls return the same
     * value until updateActiveFileUUID runs.
     */
    override fun getActiveFileUUID(queueId: String): String {
        val defaultValue = UUID.randomUUID().toString()
        val activeFileIndexKey = "$ACTIVE_FILE_INDEX_KEY.$queueId"
        val fileIndex = sharedPreferencesDelegate.getString(activeFileIndexKey)
        return if (fileIndex == null) {
            sharedPreferencesDelegate.putString(activeFileIndexKey, defaultValue)
            defaultValue
        } else {
            fileIndex
        }
    }

    private companion object {
        const val SERVER_CONFIG_PREFS_KEY = "instacart.rise.server.config"
        const val ACTIVE_FILE_INDEX_KEY = "instacart.rise.events.file.index"
    }
}
